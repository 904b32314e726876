package app.util;

import android.content.Context;

import com.ellerex.pinyin01.entity.splite.SpellLite;

/**
 * Seeds the pinyin table from assets/spell.json while it is empty: the 23 initials (type 1), 24
 * finals (type 2) and 16 whole syllables (type 3), each with the character that is read for it
 * and its tone forms.
 */
public class SpellDataLoader {

    public static void initSpellData(Context context) {
        // Skipped once the pinyin table has rows, like the other seeded tables.
        ContentLoader.seed(context, "spell.json", SpellLite.class);
    }
}
