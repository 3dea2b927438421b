/*
 * Room row for one diary day, keyed by a string formatted from its date, so each day holds at most
 * one post.
 */
package se.synevik;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

@Entity
public class DiaryPostEntity {
    @Ignore
    public DiaryPostEntity(){
        this.diaryPostText = null;
        this.diaryPostAudioPath = null;
    }
    public DiaryPostEntity(String diaryPostText, int moodStatus, Date diaryPostDate, String diaryPostAudioPath){
        this.diaryPostText = diaryPostText;
        this.moodStatus = moodStatus;
        this.diaryPostDate = diaryPostDate;
        // The key uses the pattern yyyy-M-dd in the default time zone, with the month unpadded and
        // the day padded to two digits.
        this.diaryPostDateId = new SimpleDateFormat("yyyy-M-dd").format(diaryPostDate);
        this.diaryPostAudioPath = diaryPostAudioPath;
    }
    @ColumnInfo(name="date")
    public Date diaryPostDate;

    @ColumnInfo
    public String diaryPostText = null;

    @ColumnInfo()
    public int moodStatus;

    @PrimaryKey
    @NonNull
    public String diaryPostDateId;

    @ColumnInfo
    public String  diaryPostAudioPath = null;

    /**
     * This field is not a constructor argument, so readers set it after construction, yet it is
     * still stored as a column.
     */
    public boolean hasPerformedBreathingExercise;
}
