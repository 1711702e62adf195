/*
 * Fills and opens a single app-wide Room database stored encrypted through SQLCipher, and on its
 * first fill imports food rows from semicolon-separated asset files. Provider.getDatabase builds
 * the shared instance under a lock, giving it a passphrase-keyed open helper and callbacks that
 * queue ContextTask work on the disk executor when the file is created or opened. populate reads
 * one CSV per entry of AminProtData.getCategoryFiles(), turning each data row into one
 * AminProtItem plus up to six AgeGroupItem rows, one per age band. It then writes both lists in
 * one transaction, and only while the entry table is empty.
 */
package com.telderel.nestle.vitaflo.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telderel.nestle.vitaflo.AppExecutors;

import dao.EntryDao;
import dao.MappingDao;

import data.AminProtData;

import entity.AgeGroupItem;
import entity.AminProtItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SupportFactory;

import security.PassphraseProvider;

import tasks.ContextTask;

import kotlin.text.StringsKt;

/**
 * Room generates the concrete subclass, so callers reach tables only through the abstract DAO
 * getters and obtain the instance through Provider.
 */
public abstract class VitafloDatabase extends RoomDatabase
{
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getDatabase's first check.
     */
    public static volatile VitafloDatabase instance;
    /**
     * Shared monitor that allows only one thread at a time to build the database.
     */
    public static final Object lock = new Object();

    public static final class Provider
    {
        /**
         * Double-checked lazy init: the first caller builds the database and later callers get the
         * same object, whichever Context they pass.
         */
        public static VitafloDatabase getDatabase(final Context context)
        {
            // Unlocked fast path; once the instance is set, callers never contend for the lock.
            if (instance == null)
            {
                synchronized (lock)
                {
                    // Re-checked under the lock because another thread may have finished building
                    // while this one waited.
                    if (instance != null) return instance;
                    // The passphrase bytes key SupportFactory, so the same bytes must come back on
                    // every launch or the existing encrypted file cannot be read.
                    final byte[] passphrase = PassphraseProvider.getPassphrase(context);
                    final SupportFactory factory = new SupportFactory(passphrase);
                    // The static instance outlives any caller, so it holds the application context
                    // rather than the one passed in.
                    final Context applicationContext = context.getApplicationContext();

                    final RoomDatabase.Builder<VitafloDatabase> builder = Room.databaseBuilder(applicationContext, VitafloDatabase.class, "vitaflo.db");
                    // All SQLite access goes through SQLCipher's open helper instead of the
                    // platform one.
                    builder.openHelperFactory(factory);
                    // Destructive migration: no migrations required, downgrades allowed
                    builder.fallbackToDestructiveMigration();

                    // Room calls onCreate only when the database file is first created, and onOpen
                    // on every open, including right after that creation.
                    final RoomDatabase.Callback callback = new RoomDatabase.Callback()
                    {
                        @Override
                        public final void onCreate(final SupportSQLiteDatabase db)
                        {
                            // Queued on the disk executor so the work runs off the thread that
                            // opened the database; the int passed to ContextTask tells this task
                            // apart from the onOpen one.
                            AppExecutors.Provider.getInstance().diskIo.execute(new ContextTask(applicationContext, 2));
                        }

                        @Override
                        public final void onOpen(final SupportSQLiteDatabase db)
                        {
                            // Runs on each open, so on a fresh install this task is queued after
                            // the onCreate task.
                            AppExecutors.Provider.getInstance().diskIo.execute(new ContextTask(applicationContext, 1));
                        }
                    };

                    builder.addCallback(callback);
                    // build does not open the file; Room opens it on first access, and that is
                    // when the callbacks above fire.
                    instance = builder.build();
                }
            }

            return instance;
        }
    }

    public abstract EntryDao getEntryDao();
    public abstract MappingDao getMappingDao();

    /**
     * Field delimiter passed to the split in populate; a comma would clash with the comma decimal
     * marks the parser accepts.
     */
    public final char separator = ';';

    public final int headerRowCount = 2;
    /**
     * Column 0 is the food name and column 1 its content, which populate reads as a number, "NC"
     * or blank.
     */
    public final int contentColumn = 1;
    // Each age group: name = ration label, value = measure, unit, flag = content of the ration
    public final int nameColumn = 2;
    /**
     * Each age band takes four consecutive columns starting at 2 + 4 × (band − 1): label, value,
     * unit, then the number stored as the item's last field.
     */
    public final int valueColumn = 3;
    public final int unitColumn = 4;
    public final int flagColumn = 5;

    /**
     * Second band, saved with the band code "4-6".
     */
    public final int nameColumn2 = 6;
    public final int valueColumn2 = 7;
    public final int unitColumn2 = 8;
    public final int flagColumn2 = 9;

    /**
     * Third band, columns 10 to 13, saved as "7-9".
     */
    public final int nameColumn3 = 10;
    public final int valueColumn3 = 11;
    public final int unitColumn3 = 12;
    public final int flagColumn3 = 13;

    /**
     * Fourth band, saved as "10-12".
     */
    public final int nameColumn4 = 14;
    public final int valueColumn4 = 15;
    public final int unitColumn4 = 16;
    public final int flagColumn4 = 17;

    /**
     * Fifth band, saved as "13-18".
     */
    public final int nameColumn5 = 18;
    public final int valueColumn5 = 19;
    public final int unitColumn5 = 20;
    public final int flagColumn5 = 21;

    /**
     * Sixth band, columns 22 to 25, saved as "ADULT"; the highest index any row needs is 25.
     */
    public final int nameColumn6 = 22;
    public final int valueColumn6 = 23;
    public final int unitColumn6 = 24;
    public final int flagColumn6 = 25;

    /**
     * Builds every row in memory first and writes nothing until all files are read, so the two DAO
     * inserts see complete lists.
     */
    public final void populate(final Context context)
    {
        // Only the entry table is checked; when it already holds any row the whole import is
        // skipped, so running this again does not duplicate data.
        if (getEntryDao().count() == 0)
        {
            final List<AminProtItem> foods = new ArrayList<>();

            final List<AgeGroupItem> rations = new ArrayList<>();

            // Set by a row whose name is a translation key; applies to all following rows
            String foodCategory = null;

            // The map key becomes the aminProt field of every item read from that file, and the
            // value is the base name of the asset file.
            for (final Map.Entry<String, String> entry : AminProtData.getCategoryFiles().entrySet())
            {
                final String aminProt = entry.getKey();

                // For example, a map value of "fruit" opens assets/db/fruit.csv.
                final String fileName = "db/" + entry.getValue() + ".csv";

                try
                {
                    // Read as UTF-8 explicitly so accented names do not depend on the device's
                    // default charset.
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));

                    String nextLine;

                    int rowNumber = 0;

                    while ((nextLine = reader.readLine()) != null)
                    {
                        rowNumber++;

                        if (rowNumber <= headerRowCount)
                        {
                            continue;
                        }

                        // Kotlin's split with limit 0 keeps empty trailing fields, so "A;;" gives
                        // three entries; a line without any separator gives one entry,
                        // data.get(contentColumn) then throws IndexOutOfBoundsException, the
                        // IOException handler does not catch it, and populate stops before
                        // inserting.
                        final List<String> data = StringsKt.split(nextLine, new char[] { separator }, false, 0);

                        final String name = StringsKt.trim(data.get(0)).toString();

                        // "NC" is stored as -1
                        double content = 0.0;

                        // Parsed for every row, including category and blank rows: blank stays
                        // 0.0, "nc" in any case becomes -1.0, and text that fails to parse also
                        // stays 0.0.
                        if (!(StringsKt.trim(data.get(contentColumn)).toString().length() == 0))
                        {
                            if (StringsKt.trim(data.get(contentColumn)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                            {
                                content = -1.0;
                            }
                            else
                            {
                                try
                                {
                                    // Commas become dots first, so "12,5" parses to 12.5.
                                    content = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(contentColumn)).toString(), ',', '.', false));
                                }
                                catch (final NumberFormatException ignored) { }
                            }
                        }

                        // Rows with an empty first column add nothing at all.
                        if (name.length() > 0)
                        {
                            // A name that upper-cased matches a translation key marks a category
                            // row; it only sets foodCategory and adds no item. foodCategory is not
                            // reset between files, so rows in a later file before its first
                            // category row keep the last file's category.
                            if (AminProtData.getTranslations().containsKey(name.toUpperCase(Locale.ROOT)))
                            {
                                foodCategory = AminProtData.getTranslations().get(name.toUpperCase(Locale.ROOT));
                                continue;
                            }

                            // A food with no first-band label is skipped, so it gets neither an
                            // AminProtItem nor any AgeGroupItem.
                            if (!(StringsKt.trim(data.get(nameColumn)).toString().length() > 0))
                            {
                                continue;
                            }

                            // The food's name is the link shared with each AgeGroupItem built
                            // below from the same row.
                            foods.add(new AminProtItem(name, foodCategory, content, aminProt));

                            // First band, columns 2 to 5.
                            if (StringsKt.trim(data.get(nameColumn)).toString().length() > 0)
                            {
                                double value1 = 0.0;

                                // Blank or unparseable values stay 0.0; with cells
                                // "Portion;100;g;NC" this gives value 100.0.
                                if (!(StringsKt.trim(data.get(valueColumn)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value1 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                // Unit and label are stored trimmed but otherwise unchanged; they
                                // may be empty.
                                String unit1 = StringsKt.trim(data.get(unitColumn)).toString();
                                String label1 = StringsKt.trim(data.get(nameColumn)).toString();

                                double limit1 = 0.0;

                                // The last cell follows the content column's rules: "NC" is stored
                                // as -1.0, blank or unparseable as 0.0, and "2,5" as 2.5.
                                if (!(StringsKt.trim(data.get(flagColumn)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit1 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit1 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                // One band row per non-empty label, so a food with all six labels
                                // gets six AgeGroupItems with the same name and aminProt.
                                rations.add(new AgeGroupItem(name, aminProt, "1-4", value1, unit1, label1, limit1));
                            }

                            // Second band, columns 6 to 9, read with the same rules as the first.
                            if (StringsKt.trim(data.get(nameColumn2)).toString().length() > 0)
                            {
                                double value2 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn2)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value2 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn2)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit2 = StringsKt.trim(data.get(unitColumn2)).toString();
                                String label2 = StringsKt.trim(data.get(nameColumn2)).toString();

                                double limit2 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn2)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn2)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit2 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit2 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn2)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                rations.add(new AgeGroupItem(name, aminProt, "4-6", value2, unit2, label2, limit2));
                            }

                            // Third band, columns 10 to 13; these indices are read even when
                            // earlier bands are empty, so the row needs the columns to exist.
                            if (StringsKt.trim(data.get(nameColumn3)).toString().length() > 0)
                            {
                                double value3 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn3)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value3 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn3)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit3 = StringsKt.trim(data.get(unitColumn3)).toString();
                                String label3 = StringsKt.trim(data.get(nameColumn3)).toString();

                                double limit3 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn3)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn3)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit3 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit3 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn3)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                rations.add(new AgeGroupItem(name, aminProt, "7-9", value3, unit3, label3, limit3));
                            }

                            // Fourth band, columns 14 to 17.
                            if (StringsKt.trim(data.get(nameColumn4)).toString().length() > 0)
                            {
                                double value4 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn4)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value4 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn4)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit4 = StringsKt.trim(data.get(unitColumn4)).toString();
                                String label4 = StringsKt.trim(data.get(nameColumn4)).toString();

                                double limit4 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn4)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn4)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit4 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit4 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn4)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                rations.add(new AgeGroupItem(name, aminProt, "10-12", value4, unit4, label4, limit4));
                            }

                            // Fifth band, columns 18 to 21.
                            if (StringsKt.trim(data.get(nameColumn5)).toString().length() > 0)
                            {
                                double value5 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn5)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value5 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn5)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit5 = StringsKt.trim(data.get(unitColumn5)).toString();
                                String label5 = StringsKt.trim(data.get(nameColumn5)).toString();

                                double limit5 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn5)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn5)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit5 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit5 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn5)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                rations.add(new AgeGroupItem(name, aminProt, "13-18", value5, unit5, label5, limit5));
                            }

                            // Sixth band, columns 22 to 25.
                            if (StringsKt.trim(data.get(nameColumn6)).toString().length() > 0)
                            {
                                double value6 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn6)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value6 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn6)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit6 = StringsKt.trim(data.get(unitColumn6)).toString();
                                String label6 = StringsKt.trim(data.get(nameColumn6)).toString();

                                double limit6 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn6)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn6)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit6 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit6 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn6)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                // The sixth band uses the code "ADULT" rather than a numeric
                                // range.
                                rations.add(new AgeGroupItem(name, aminProt, "ADULT", value6, unit6, label6, limit6));
                            }
                        }
                    }

                    // Reached only when the whole file was read without an exception.
                    reader.close();
                }
                catch (final IOException e)
                {
                    // A missing or unreadable asset is logged and the loop goes on to the next
                    // file; rows already collected from the failed file stay in the lists.
                    e.printStackTrace();
                }
            }

            // Both inserts run in one transaction, so the two tables are written together or not
            // at all; when every file fails, both lists are empty.
            runInTransaction(() -> { getEntryDao().insert(foods); getMappingDao().insert(rations); });
        }
    }
}
