// Stand-in (a device): the terminal's camera app.
package device;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the terminal's camera app (a device). It answers ACTION_IMAGE_CAPTURE: the
 * shutter writes a small solid JPEG to the EXTRA_OUTPUT uri and returns RESULT_OK; Back cancels.
 */
public class CameraApp extends Activity {

    public void shutter() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 16, 16);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            ImageIO.write(image, "jpg", out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
