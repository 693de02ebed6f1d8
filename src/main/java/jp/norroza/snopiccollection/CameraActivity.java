/*
 * Takes one photo through the device camera app and reports it to the caller. onCreate clears the
 * shared jpegFileName and starts the capture, handing the camera a content URI for a new file in
 * the app's external Pictures directory. The file's path is kept in _currentPhotoPath and saved
 * across recreation. A RESULT_OK capture stores the bare file name in CommonValues and finishes
 * with RESULT_OK; any other result finishes with RESULT_CANCELED.
 */
package jp.norroza.snopiccollection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends AppCompatActivity {

    // カメラ起動のリクエストコード
    private static Integer REQUEST_CAMERA = 999;
    private CommonValues commonvalues;
    private String _currentPhotoPath = "";
    private Uri _imageUri;

    /**
     * 画面起動時
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        commonvalues = (CommonValues) this.getApplication();
        // A screen recreated while the camera is in front keeps waiting for that capture's result.
        if (savedInstanceState != null) {
            _currentPhotoPath = savedInstanceState.getString("currentPhotoPath", "");
            return;
        }
        // Cleared before each capture so the caller reads an empty name unless this capture
        // succeeds.
        commonvalues.jpegFileName = "";
        startCamera();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", _currentPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // カメラ
        if ((requestCode == REQUEST_CAMERA) && (resultCode == RESULT_OK)) {
            // Only the file name is kept, e.g. a path ending in /Pictures/IMG_x.jpg gives
            // IMG_x.jpg, and an empty path gives an empty name.
            commonvalues.jpegFileName = getFname(_currentPhotoPath);
            final Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        else if (requestCode == REQUEST_CAMERA) {
            final Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        else{
            final Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }
    private void startCamera()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                // The authority has to match the FileProvider configured for this package,
                // otherwise getUriForFile throws; the camera app writes the photo through this URI
                // rather than a raw file path.
                Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider",  photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".jpg";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir.toString() + "/" + imageFileName);
        // Recorded here, before the camera runs, because the result callback only learns whether
        // the capture succeeded and must rebuild the name from this path.
        _currentPhotoPath = image.getAbsolutePath();
        Log.d("createImageFile:", _currentPhotoPath);
        return image;
    }



    /**
     * ファイルのパスからファイル名を取得する
     */
    private String getFname(String filePath) {

        if (filePath.equals("")) {
            return "";
        }

        // ファイル
        File file = new File(filePath);
        // ファイル名
        return file.getName();
    }

}
