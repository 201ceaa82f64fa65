// Stand-in for the Glide library's request: local images are set at once, a URL is fetched over okhttp3 off the main thread and decoded on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view, so that a late answer for a reused row is dropped. */
    private static final Map<ImageView, RequestBuilder> TARGETS = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        TARGETS.put(view, this);
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        }
        // Every model except an http or https URL is set or decoded at once on the calling thread
        // and at full size, whereas Glide loads and scales every model in the background to fit
        // the view.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Uri) {
            view.setImageURI((Uri) model);
        } else if (model instanceof File) {
            show(view, BitmapFactory.decodeFile(((File) model).getPath()));
        } else if (model instanceof String && isRemote((String) model)) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    File file = null;
                    try {
                        file = download((String) model);
                    } catch (IOException ignored) {
                        // The placeholder stays.
                    }
                    final File loaded = file;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // Decoded here, on the main thread, as the view is given the picture.
                            if (TARGETS.get(view) == RequestBuilder.this && loaded != null) {
                                show(view, BitmapFactory.decodeFile(loaded.getPath()));
                            }
                        }
                    });
                }
            });
        } else if (model instanceof String && ((String) model).contains(":")) {
            view.setImageURI(Uri.parse((String) model));
        } else if (model instanceof String) {
            show(view, BitmapFactory.decodeFile((String) model));
        }
    }

    /**
     * The file behind the model, downloaded first when it is a URL; the size asked for is not used.
     */
    public Future<File> downloadOnly(int width, int height) {
        return EXECUTOR.submit(new Callable<File>() {
            @Override
            public File call() throws IOException {
                if (model instanceof File) {
                    return (File) model;
                }
                String source = String.valueOf(model);
                return isRemote(source) ? download(source) : new File(source);
            }
        });
    }

    private static void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private static boolean isRemote(String model) {
        return model.startsWith("http://") || model.startsWith("https://");
    }

    private File download(String url) throws IOException {
        File dir = new File(context.getCacheDir(), "glide");
        dir.mkdirs();
        File file = new File(dir, UUID.nameUUIDFromBytes(url.getBytes("UTF-8")).toString());
        if (options.getDiskCacheStrategy() == DiskCacheStrategy.ALL && file.exists()) {
            return file;
        }
        // Written beside the cache file and then renamed, so that a broken download is never reused.
        File part = File.createTempFile("download", null, dir);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot keep " + file);
            }
        } finally {
            part.delete();
        }
        return file;
    }
}
