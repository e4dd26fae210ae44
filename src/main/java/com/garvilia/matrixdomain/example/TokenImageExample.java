package com.garvilia.matrixdomain.example;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.garvilia.matrixdomain.MatrixSettings;
import com.garvilia.matrixdomain.MatrixUtil;

/**
 * Does a caller's part: draws the token image, encodes and decodes it, and writes the decoded image as PNG.
 * Arguments: the output file, then optionally the outer, middle and inner colours as hex RRGGBB.
 */
public class TokenImageExample {
	public static void main(String[] args) throws Exception {
		// Colours are applied only when all three follow the file name. Fewer than three extra
		// arguments leave the colours unchanged.
		if (args.length > 3)
			MatrixSettings.setColorVals(Color.decode("#" + args[1]), Color.decode("#" + args[2]), Color.decode("#" + args[3]));
		Color[][] colors = MatrixSettings.getMatrixColors();
		int w = MatrixSettings.getCellWidth(), h = MatrixSettings.getCellHeight();
		BufferedImage img = new BufferedImage(6 * w, 6 * h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		// Row r is drawn at y = r * h, so with 48-pixel cells the image is 288x288.
		for (int r = 0; r < 6; r++)
			for (int c = 0; c < 6; c++) {
				g.setColor(colors[r][c]);
				g.fillRect(c * w, r * h, w, h);
			}
		// Writing the decoded image rather than the drawn one shows what survives the round trip.
		String text = MatrixUtil.encodeTokenImage(img);
		BufferedImage decoded = MatrixUtil.decodeTokenImage(text);
		ImageIO.write(decoded, "png", new File(args[0]));
		System.out.println("Base64 text length: " + text.length());
		System.out.println("Decoded image: " + decoded.getWidth() + "x" + decoded.getHeight());
		System.out.println("Enrollment timeout: " + MatrixSettings.getEnrollmentTimeout());
	}
}
