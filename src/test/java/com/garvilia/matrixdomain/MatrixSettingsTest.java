/*
 * Checks the static state that MatrixSettings keeps: the 6x6 colour grid forms three concentric
 * rings, setMatrixColors takes effect only through setColorVals, and the enrollment timeout can be
 * set and read back.
 */
package com.garvilia.matrixdomain;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.After;
import org.junit.Test;

public class MatrixSettingsTest {
	static final Color OUTER = new Color(209,213,217), MIDDLE = new Color(239,215,137), INNER = new Color(147,205,221);

	/**
	 * Settings are static, so restoring the colours and the 90000 timeout after each test keeps
	 * the default-value assertions independent of test order.
	 */
	@After
	public void restoreDefaults() {
		MatrixSettings.setColorVals(OUTER, MIDDLE, INNER);
		MatrixSettings.setEnrollmentTimeout(90000);
	}

	static void assertRings(Color outer, Color middle, Color inner) {
		Color[][] grid = MatrixSettings.getMatrixColors();
		assertEquals(6, grid.length);
		Color[] rings = {outer, middle, inner};
		for (int r = 0; r < 6; r++) {
			assertEquals(6, grid[r].length);
			for (int c = 0; c < 6; c++)
				assertEquals("cell " + r + "," + c, rings[Math.min(Math.min(r, c), Math.min(5 - r, 5 - c))], grid[r][c]);
		}
	}

	@Test
	public void layoutHasThreeRingsOf48PixelCells() {
		assertRings(OUTER, MIDDLE, INNER);
		assertEquals(48, MatrixSettings.getCellWidth());
		assertEquals(48, MatrixSettings.getCellHeight());
	}

	@Test
	public void setColorValsRebuildsTheGrid() {
		MatrixSettings.setColorVals(Color.RED, Color.GREEN, Color.BLUE);
		assertRings(Color.RED, Color.GREEN, Color.BLUE);
	}

	@Test
	public void setMatrixColorsWaitsForSetColorVals() {
		// Builds the grid first, so the next assertion shows that setMatrixColors alone leaves the
		// built grid unchanged.
		MatrixSettings.getMatrixColors();
		MatrixSettings.setMatrixColors(Color.RED, Color.GREEN, Color.BLUE);
		assertRings(OUTER, MIDDLE, INNER);
		MatrixSettings.setColorVals();
		assertRings(Color.RED, Color.GREEN, Color.BLUE);
	}

	@Test
	public void enrollmentTimeout() {
		assertEquals(90000, MatrixSettings.getEnrollmentTimeout());
		MatrixSettings.setEnrollmentTimeout(30000);
		assertEquals(30000, MatrixSettings.getEnrollmentTimeout());
	}
}
