/*
 * Round-trips a one-colour 96x48 image through MatrixUtil, checking that the text is line-wrapped
 * MIME Base64 of a JPEG, that decoding works with or without line breaks, and that failures give
 * null.
 */
package com.garvilia.matrixdomain;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.util.Base64;

import org.junit.Test;

public class MatrixUtilTest {
	static final int RGB = 0x93cddd;

	static String encoded() {
		BufferedImage img = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(new java.awt.Color(RGB));
		g.fillRect(0, 0, 96, 48);
		return MatrixUtil.encodeTokenImage(img);
	}

	@Test
	public void encodesJpegAsWrappedBase64() {
		String text = encoded();
		assertTrue(text.contains("\n"));
		for (String line : text.split("\r?\n"))
			assertTrue(line.length() <= 76);
		byte[] jpeg = Base64.getMimeDecoder().decode(text);
		// 0xFFD8 is the JPEG start-of-image marker.
		assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
	}

	@Test
	public void decodesWrappedAndUnwrappedText() {
		String text = encoded();
		for (String t : new String[] {text, text.replaceAll("\\s", "")}) {
			BufferedImage img = MatrixUtil.decodeTokenImage(t);
			assertEquals(96, img.getWidth());
			assertEquals(48, img.getHeight());
			// Shifts 0, 8 and 16 compare blue, green and red; the tolerance of 12 allows for
			// JPEG's lossy compression.
			for (int shift = 0; shift < 24; shift += 8)
				assertEquals(RGB >> shift & 0xFF, img.getRGB(40, 20) >> shift & 0xFF, 12);
		}
	}

	@Test
	public void failuresGiveNull() {
		assertNull(MatrixUtil.encodeTokenImage(null));
		// Valid Base64 whose bytes are not an image must also give null.
		assertNull(MatrixUtil.decodeTokenImage(Base64.getEncoder().encodeToString("no image".getBytes())));
	}
}
