package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.internal.util.client.zzu;

/** Runs one statement on the ad database (kind 16); the request it belongs to is kept with it. */
public final class DatabaseTaskRunnable implements Runnable {
    public final int kind;
    public final SQLiteDatabase database;
    public final String statement;
    public final zzu request;

    public DatabaseTaskRunnable(int kind, SQLiteDatabase database, String statement, zzu request) {
        this.kind = kind;
        this.database = database;
        this.statement = statement;
        this.request = request;
    }

    @Override
    public void run() {
        database.execSQL(statement);
    }
}
