package dralalio.launcher.savesystem;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** The launcher's own SQLite database file, opened on first use. */
public class Database {
    public final SupportSQLiteOpenHelper openHelper;

    public Database(Context context) {
        this.openHelper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name("launcher.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            // The tables are created by the parts that own them.
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
    }
}
