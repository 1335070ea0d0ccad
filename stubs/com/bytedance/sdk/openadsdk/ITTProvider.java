// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
    String getTableName();

    void init();

    void injectContext(android.content.Context context);

    String getType(android.net.Uri uri);

    android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values);

    int delete(android.net.Uri uri, String selection, String[] selectionArgs);

    int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs);
}
