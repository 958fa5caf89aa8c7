// Replacement for Firebase Remote Config, whose server can't be had here: fetch() reads what stands
// published from the properties file that the system property remoteconfig.file names, failing as
// offline without one. Every fetch reads the file; no cache is kept.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Properties fetched;
    private Properties active = new Properties();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance per running application, which it finds itself, as the real one does. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return current;
            }
        };
    }

    /** Reads a defaults map resource: entry elements, each with a key and a value. */
    public void setDefaults(int resourceId) {
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String key = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if ("value".equals(parser.getName())) {
                    defaults.put(key, parser.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable defaults resource " + resourceId, e);
        } finally {
            parser.close();
        }
    }

    /**
     * Unlike Firebase, whose fetch completes later over the network and serves values younger than
     * cacheExpirationSeconds from its cache, this task is already complete when returned, and the
     * argument is ignored.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            source.setException(new IOException("nothing published: " + FILE_PROPERTY + " is not set"));
            return source.getTask();
        }
        try (InputStream in = new FileInputStream(file)) {
            Properties published = new Properties();
            published.load(in);
            fetched = published;
            source.setResult(null);
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = active.getProperty(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
