// Stand-in for SQLCipher's SupportFactory: SQLCipher's native library does not load on the JVM
// host, so this takes the passphrase and hands on to androidx.sqlite's framework open-helper factory
// (the database file is not encrypted here).
package net.sqlcipher.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class SupportFactory implements SupportSQLiteOpenHelper.Factory
{
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) { this.passphrase = passphrase; }

    @NonNull @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration)
    {
        // The passphrase goes unused, unlike SQLCipher, which encrypts with it.
        return framework.create(configuration);
    }
}
