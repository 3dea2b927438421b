/*
 * Room entity that pairs a locale key with its map of texts, which the DAO stores as one converted
 * string column.
 */
package se.synevik;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

@Entity
public class LocalizedTextsEntity {
    @PrimaryKey
    @NotNull
    public String locale;

    public Map<String, String> texts;

    public LocalizedTextsEntity(@NotNull String locale, Map<String, String> texts) {
        this.locale = locale;
        this.texts = texts;
    }
}
