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

import kotlin.jvm.internal.Ref.ObjectRef;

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

public abstract class VitafloDatabase extends RoomDatabase
{
    public static volatile VitafloDatabase instance;
    public static final Object lock = new Object();

    public static final class Provider
    {
        public static VitafloDatabase getDatabase(final Context context)
        {
            if (instance == null)
            {
                synchronized (lock)
                {
                    if (instance != null) return instance;
                    final byte[] passphrase = PassphraseProvider.getPassphrase(context);
                    final SupportFactory factory = new SupportFactory(passphrase);
                    final Context applicationContext = context.getApplicationContext();

                    if (StringsKt.isBlank("vitaflo.db"))
                    {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }

                    final RoomDatabase.Builder<VitafloDatabase> builder = Room.databaseBuilder(applicationContext, VitafloDatabase.class, "vitaflo.db");
                    builder.openHelperFactory(factory);
                    // Destructive migration: no migrations required, downgrades allowed
                    builder.fallbackToDestructiveMigration();

                    final RoomDatabase.Callback callback = new RoomDatabase.Callback()
                    {
                        @Override
                        public final void onCreate(final SupportSQLiteDatabase db)
                        {
                            AppExecutors.Provider.getInstance().diskIo.execute(new ContextTask(applicationContext, 2));
                        }

                        @Override
                        public final void onOpen(final SupportSQLiteDatabase db)
                        {
                            AppExecutors.Provider.getInstance().diskIo.execute(new ContextTask(applicationContext, 1));
                        }
                    };

                    builder.addCallback(callback);
                    instance = builder.build();
                }
            }

            return instance;
        }
    }

    public abstract EntryDao getEntryDao();
    public abstract MappingDao getMappingDao();

    public final char separator = ';';

    public final int headerRowCount = 2;
    public final int codeColumn = 1;
    public final int nameColumn = 2;
    public final int valueColumn = 3;
    public final int unitColumn = 4;
    public final int flagColumn = 5;

    public final int nameColumn2 = 6;
    public final int valueColumn2 = 7;
    public final int unitColumn2 = 8;
    public final int flagColumn2 = 9;

    public final int nameColumn3 = 10;
    public final int valueColumn3 = 11;
    public final int unitColumn3 = 12;
    public final int flagColumn3 = 13;

    public final int categoryColumn = 14;
    public final int amountColumn = 15;
    public final int unitColumn4 = 16;
    public final int flagColumn4 = 17;

    public final int nameColumn4 = 18;
    public final int amountColumn2 = 19;
    public final int unitColumn5 = 20;
    public final int flagColumn5 = 21;

    public final int nameColumn5 = 22;
    public final int amountColumn3 = 23;
    public final int unitColumn6 = 24;
    public final int flagColumn6 = 25;

    public final void populate(final Context context)
    {
        if (getEntryDao().count() == 0)
        {
            final ObjectRef<List<AminProtItem>> tempList = new ObjectRef<>();
            tempList.element = new ArrayList<>();

            final ObjectRef<List<AgeGroupItem>> tempMean = new ObjectRef<>();
            tempMean.element = new ArrayList<>();

            // Set by a row whose name is a translation key; applies to all following rows
            String spanish = null;

            for (final Map.Entry<String, String> entry : AminProtData.getCategoryFiles().entrySet())
            {
                final String category = entry.getKey();

                final String fileName = "db/" + entry.getValue() + ".csv";

                try
                {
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

                        final List<String> data = StringsKt.split(nextLine, new char[] { separator }, false, 0);

                        final String english = StringsKt.trim(data.get(0)).toString();

                        // "NC" is stored as -1
                        double code = 0.0;

                        if (!(StringsKt.trim(data.get(codeColumn)).toString().length() == 0))
                        {
                            if (StringsKt.trim(data.get(codeColumn)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                            {
                                code = -1.0;
                            }
                            else
                            {
                                try
                                {
                                    code = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(codeColumn)).toString(), ',', '.', false));
                                }
                                catch (final NumberFormatException ignored) { }
                            }
                        }

                        if (english.length() > 0)
                        {
                            if (AminProtData.getTranslations().containsKey(english.toUpperCase(Locale.ROOT)))
                            {
                                spanish = (String) AminProtData.getTranslations().get(english.toUpperCase(Locale.ROOT));
                                continue;
                            }

                            if (!(StringsKt.trim(data.get(nameColumn)).toString().length() > 0))
                            {
                                continue;
                            }

                            tempList.element.add(new AminProtItem(english, spanish, code, category));

                            if (StringsKt.trim(data.get(nameColumn)).toString().length() > 0)
                            {
                                double value1 = 0.0;

                                if (!(StringsKt.trim(data.get(valueColumn)).toString().length() == 0))
                                {
                                    try
                                    {
                                        value1 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(valueColumn)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit1 = StringsKt.trim(data.get(unitColumn)).toString();
                                String label1 = StringsKt.trim(data.get(nameColumn)).toString();

                                double limit1 = 0.0;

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

                                tempMean.element.add(new AgeGroupItem(english, category, "1-4", value1, unit1, label1, limit1));
                            }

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

                                tempMean.element.add(new AgeGroupItem(english, category, "4-6", value2, unit2, label2, limit2));
                            }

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

                                tempMean.element.add(new AgeGroupItem(english, category, "7-9", value3, unit3, label3, limit3));
                            }

                            if (StringsKt.trim(data.get(categoryColumn)).toString().length() > 0)
                            {
                                double amount1 = 0.0;

                                if (!(StringsKt.trim(data.get(amountColumn)).toString().length() == 0))
                                {
                                    try
                                    {
                                        amount1 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(amountColumn)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit4 = StringsKt.trim(data.get(unitColumn4)).toString();
                                String label4 = StringsKt.trim(data.get(categoryColumn)).toString();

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

                                tempMean.element.add(new AgeGroupItem(english, category, "10-12", amount1, unit4, label4, limit4));
                            }

                            if (StringsKt.trim(data.get(nameColumn4)).toString().length() > 0)
                            {
                                double amount2 = 0.0;

                                if (!(StringsKt.trim(data.get(amountColumn2)).toString().length() == 0))
                                {
                                    try
                                    {
                                        amount2 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(amountColumn2)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit4_1 = StringsKt.trim(data.get(unitColumn5)).toString();
                                String label4_1 = StringsKt.trim(data.get(nameColumn4)).toString();

                                double limit4_1 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn5)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn5)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit4_1 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit4_1 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn5)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                tempMean.element.add(new AgeGroupItem(english, category, "13-18", amount2, unit4_1, label4_1, limit4_1));
                            }

                            if (StringsKt.trim(data.get(nameColumn5)).toString().length() > 0)
                            {
                                double amount3 = 0.0;

                                if (!(StringsKt.trim(data.get(amountColumn3)).toString().length() == 0))
                                {
                                    try
                                    {
                                        amount3 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(amountColumn3)).toString(), ',', '.', false));
                                    }
                                    catch (final NumberFormatException ignored) { }
                                }

                                String unit5 = StringsKt.trim(data.get(unitColumn6)).toString();
                                String label5 = StringsKt.trim(data.get(nameColumn5)).toString();

                                double limit5 = 0.0;

                                if (!(StringsKt.trim(data.get(flagColumn6)).toString().length() == 0))
                                {
                                    if (StringsKt.trim(data.get(flagColumn6)).toString().toUpperCase(Locale.ROOT).equals("NC"))
                                    {
                                        limit5 = -1.0;
                                    }
                                    else
                                    {
                                        try
                                        {
                                            limit5 = Double.parseDouble(StringsKt.replace(StringsKt.trim(data.get(flagColumn6)).toString(), ',', '.', false));
                                        }
                                        catch (final NumberFormatException ignored) { }
                                    }
                                }

                                tempMean.element.add(new AgeGroupItem(english, category, "ADULT", amount3, unit5, label5, limit5));
                            }
                        }
                    }

                    reader.close();
                }
                catch (final IOException e)
                {
                    e.printStackTrace();
                }
            }

            runInTransaction(() -> { getEntryDao().insert(tempList.element); getMappingDao().insert(tempMean.element); });
        }
    }
}
