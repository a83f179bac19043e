package ru.dalnono.mlknetwork.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A cookie store kept in the app's preferences, so the session survives a restart. Cookies are
 * held in memory and every change is written through; removeAll clears both.
 */
public class PersistentHttpCookieStore implements CookieStore {

    private static final String PREFS_NAME = "mlk_cookies";

    private final CookieStore store = new CookieManager().getCookieStore();
    private final Map<HttpCookie, Long> expiries = new HashMap<>();
    private final SharedPreferences prefs;

    public PersistentHttpCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (String uri : prefs.getAll().keySet()) {
            String saved = prefs.getString(uri, "");
            long now = System.currentTimeMillis() / 1000;
            for (String line : saved.split("\n")) {
                // expiry (epoch seconds, -1 for a session cookie) TAB Set-Cookie text
                int tab = line.indexOf('\t');
                if (tab < 0) continue;
                long expiry = Long.parseLong(line.substring(0, tab));
                if (expiry >= 0 && expiry <= now) continue;
                for (HttpCookie cookie : HttpCookie.parse(line.substring(tab + 1))) {
                    if (expiry >= 0) cookie.setMaxAge(expiry - now);
                    expiries.put(cookie, expiry);
                    store.add(URI.create(uri), cookie);
                }
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        expiries.put(cookie, cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() / 1000 + cookie.getMaxAge());
        store.add(uri, cookie);
        save(uri);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = store.remove(uri, cookie);
        save(uri);
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        prefs.edit().clear().apply();
        expiries.clear();
        return store.removeAll();
    }

    private void save(URI uri) {
        URI key = stripped(uri);
        StringBuilder text = new StringBuilder();
        long now = System.currentTimeMillis() / 1000;
        for (HttpCookie cookie : store.get(key)) {
            Long known = expiries.get(cookie);
            long expiry = known != null ? known : cookie.getMaxAge() < 0 ? -1 : now + cookie.getMaxAge();
            StringBuilder c = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
            if (cookie.getDomain() != null) c.append("; Domain=").append(cookie.getDomain());
            if (cookie.getPath() != null) c.append("; Path=").append(cookie.getPath());
            if (cookie.getSecure()) c.append("; Secure");
            if (text.length() > 0) text.append('\n');
            text.append(expiry).append('\t').append(c);
        }
        prefs.edit().putString(key.toString(), text.toString()).apply();
    }

    private static URI stripped(URI uri) {
        try {
            return new URI(uri.getScheme() == null ? "http" : uri.getScheme(), uri.getHost(), null, null);
        } catch (Exception e) {
            return uri;
        }
    }
}
