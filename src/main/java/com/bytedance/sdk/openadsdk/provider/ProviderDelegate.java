/*
 * Implements ITTProvider by forwarding each content-provider operation to a function supplied as a
 * plain Object. Each method passes a call id (-7999900 to -7999907) and a return type along with
 * the reserved keys, puts its arguments under fixed negative keys, then applies the function.
 * Without a function, every method skips the call and returns 0, null or nothing. Argument keys
 * are shared: -7999922 carries ContentValues in insert and update but the projection array in
 * query, so the receiver must read them by call id.
 */
package com.bytedance.sdk.openadsdk.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.ITTProvider;

import java.util.function.Function;

import helpers.AdReportUtil;

public class ProviderDelegate implements ITTProvider {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private Function<SparseArray<Object>, Object> callback;

    /**
     * Anything that is not a Function leaves callback null, which turns every method into a no-op;
     * the cast is unchecked, so a Function with other parameter types fails only when applied.
     */
    public ProviderDelegate(Object callback) {
        if (callback instanceof Function) {
            this.callback = (Function<SparseArray<Object>, Object>) callback;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999906, args, -99999987, -99999985, Integer.class);
            args.put(-7999921, uri);
            args.put(-7999923, selection);
            args.put(-7999924, selectionArgs);
            // A null answer falls through to the return of 0 below; a non-Integer answer throws
            // ClassCastException.
            Integer res = (Integer) callback.apply(args);
            if (res != null) return res;
        }
        return 0;
    }

    @Override
    public String getTableName() {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999901, args, -99999987, -99999985, String.class);
            // Unlike delete and update, a null answer here reaches the caller unchanged.
            return (String) callback.apply(args);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999903, args, -99999987, -99999985, String.class);
            args.put(-7999921, uri);
            return (String) callback.apply(args);
        }
        return null;
    }

    @Override
    public void init() {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999902, args, -99999987, -99999985, Void.class);
            callback.apply(args);
        }
    }

    @Override
    public void injectContext(Context context) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999900, args, -99999987, -99999985, Void.class);
            args.put(-7999920, context);
            callback.apply(args);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999905, args, -99999987, -99999985, Uri.class);
            args.put(-7999921, uri);
            args.put(-7999922, values);
            return (Uri) callback.apply(args);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            // The five arguments are stored in parameter order under -7999921 to -7999925, and any
            // null argument is stored as given.
            AdReportUtil.putCallIdAndType(-7999904, args, -99999987, -99999985, Cursor.class);
            args.put(-7999921, uri);
            args.put(-7999922, projection);
            args.put(-7999923, selection);
            args.put(-7999924, selectionArgs);
            args.put(-7999925, sortOrder);
            return (Cursor) callback.apply(args);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (callback != null) {
            SparseArray<Object> args = new SparseArray<>();
            AdReportUtil.putCallIdAndType(-7999907, args, -99999987, -99999985, Integer.class);
            args.put(-7999921, uri);
            args.put(-7999922, values);
            args.put(-7999923, selection);
            args.put(-7999924, selectionArgs);
            // Same rule as delete: a null answer becomes 0.
            Integer res = (Integer) callback.apply(args);
            if (res != null) return res;
        }
        return 0;
    }
}
