/*
 * Holds a lazily created singleton that turns a key and source into a configured entry of type f.
 * Each lookup calls this.g.a(key, source), optionally attaches a hook at a slot, sets the entry's
 * data, delay, index, flags, extra value and callback, and passes the entry with a flag to the
 * inherited a(f, boolean). Every lookup returns null while g is unset, when no entry is found or
 * when the entry's n() is true. The class also keeps a byte array e with a companion f computed
 * from it, and four volatile counters that c() resets together.
 */
package com.igexin.c.a.b;

import java.util.concurrent.TimeUnit;

public class e extends com.igexin.c.a.d.g {
    /**
     * Volatile so that the double-checked locking in a() sees a fully constructed instance.
     */
    private static volatile e J;
    public volatile long a_3;
    public volatile long b = 0;
    public volatile long c = 0;
    public volatile long d = 0;
    public byte[] e = null;
    public byte[] f = null;
    public com.igexin.c.a.d.a.b<String, Integer, d, f> g = null;

    private e() {
    }

    /**
     * Checks J again inside the lock so that two racing threads cannot each create an instance.
     */
    public static e a() {
        if (J == null) {
            synchronized (e.class) {
                if (J == null) {
                    J = new e();
                }
            }
        }
        return J;
    }

    /**
     * Each short overload fills the remaining arguments with defaults: flag false, index -1, delay
     * -1, flags 0, no extra value and no callback.
     */
    private f a(String key, int type, d source) {
        return a(key, type, source, null, false, -1, -1L, (byte) 0, null, null);
    }

    private f a(String key, int type, d source, Object data) {
        return a(key, type, source, data, false, -1, -1L, (byte) 0, null, null);
    }

    private f a(String key, int type, d source, Object data, byte flags) {
        return a(key, type, source, data, false, -1, -1L, flags, null, null);
    }

    private f a(String key, int type, d source, Object data, int index) {
        return a(key, type, source, data, false, index, -1L, (byte) 0, null, null);
    }

    private f a(String key, int type, d source, Object data, long delayMillis) {
        return a(key, type, source, data, false, -1, delayMillis, (byte) 0, null, null);
    }

    private f a(String key, int type, d source, Object data, com.igexin.c.a.d.a.d callback) {
        return a(key, type, source, data, false, -1, -1L, (byte) 0, null, callback);
    }

    private f a(String key, int type, d source, Object data, Object extra) {
        return a(key, type, source, data, false, -1, -1L, (byte) 0, extra, null);
    }

    private f a(String key, int type, d source, Object data, boolean flag, int index, long delayMillis, byte flags, Object extra, com.igexin.c.a.d.a.d callback) {
        return a(key, type, source, data, flag, index, delayMillis, flags, extra, callback, 0, null);
    }

    /**
     * slot 0 and a null hook are passed by the overload above; a non-null hook is attached before
     * the entry's other fields are set.
     */
    private f a(String key, int type, d source, Object data, boolean flag, int index, long delayMillis, byte flags, Object extra, com.igexin.c.a.d.a.d callback, int slot, com.igexin.c.a.d.a.g hook) {
        if (this.g == null) {
            return null;
        }
        Integer.valueOf(type);
        f entry = this.g.a(key, source);
        if (entry == null || entry.n()) {
            return null;
        }
        if (hook != null) {
            entry.a(slot, hook);
        }
        a(entry, data, flag, index, delayMillis, flags, extra, callback);
        return entry;
    }

    private void a(com.igexin.c.a.d.a.b<String, Integer, d, f> bridge) {
        this.g = bridge;
    }

    /**
     * e keeps the raw input and f the result of com.igexin.c.b.a.a on it; f may be null.
     */
    private void a(byte[] raw) {
        this.e = raw;
        this.f = com.igexin.c.b.a.a(raw);
        byte[] decoded = this.f;
        if (decoded != null) {
            new String(decoded);
        }
    }

    /**
     * The public entry points always use type 3 and pass flag true.
     */
    public final f a(String key, d source, Object data) {
        return a(key, 3, source, data, true, -1, -1L, (byte) 0, null, null);
    }

    public final f a(String key, d source, Object data, int slot, com.igexin.c.a.d.a.g hook) {
        return a(key, 3, source, data, true, -1, -1L, (byte) 0, null, null, slot, hook);
    }

    /**
     * Returns the result of the inherited a(entry, flag) after all fields are set.
     */
    private boolean a(f entry, Object data, boolean flag, int index, long delayMillis, byte flags, Object extra, com.igexin.c.a.d.a.d callback) {
        entry.d_3 = data;
        entry.a(delayMillis, TimeUnit.MILLISECONDS);
        entry.A = index;
        entry.a(flags);
        entry.F = extra;
        entry.a(callback);
        return a(entry, flag);
    }

    /**
     * Uses J directly, so a() must have created the instance first; otherwise this throws
     * NullPointerException.
     */
    public static void c() {
        J.a_3 = 0L;
        J.c = 0L;
        J.b = 0L;
        J.d = 0L;
    }

    private byte[] g() {
        return this.e;
    }

    private byte[] h() {
        return this.f;
    }

    private static void i() {
        J = null;
    }

    /**
     * Delegates to the inherited e().
     */
    public final void b() {
        e();
    }
}
