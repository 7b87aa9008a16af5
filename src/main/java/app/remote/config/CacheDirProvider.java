/*
 * Supplies Volley's disk cache with a "volley" directory under the app cache directory, resolving
 * it on the first get call and returning the same File afterwards.
 */
package app.remote.config;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class CacheDirProvider implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheDir;

    public CacheDirProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public File get() {
        if (this.cacheDir == null) {
            this.cacheDir = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheDir;
    }
}
