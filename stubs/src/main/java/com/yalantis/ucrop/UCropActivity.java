// Stand-in for the yalantis uCrop library's screen: it shows the image cut to the aspect ratio around its centre; OK writes it as a JPEG to the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private Bitmap mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            mCropped = crop(intent);
        } catch (IOException e) {
            // A failed load gives RESULT_CANCELED with no error extra, while the library's screen
            // reports an error as UCrop.RESULT_ERROR with the throwable attached.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(UCrop.EXTRA_TOOLBAR_TITLE));
        root.addView(title);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(mCropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file uri is written directly; any other goes through the content resolver.
                try (OutputStream out = "file".equals(output.getScheme())
                        ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                    mCropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    // Only the output uri is returned, while the library's result also carries the
                    // crop's aspect ratio, size and offset.
                    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                } catch (IOException e) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    /** The largest centred part of the image with the asked aspect ratio, no side above the size limit. */
    private Bitmap crop(Intent intent) throws IOException {
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("not an image: " + input);
        }
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1), ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        int width = source.getWidth(), height = source.getHeight();
        // The crop frame stays fixed at the centre, where the library lets the user move, zoom and
        // rotate the image under it.
        if (width * ratioY > height * ratioX) {
            width = Math.round(height * ratioX / ratioY);
        } else {
            height = Math.round(width * ratioY / ratioX);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int max = intent.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0);
        if (max > 0 && Math.max(width, height) > max) {
            float scale = (float) max / Math.max(width, height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }
}
