package app.buildinfo;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the open source notices library (no registry serves it): hands out the notices
 * text kept in the app's asset of the given name, or "" when there is none.
 */
public class OpenSourceLoader {

    public static String load(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
