/*
 * Shows one row per font file name, with each row's sample text drawn in that file's typeface, and
 * tracks at most one selected row. A tap records the row's current position and redraws every row
 * so that only that row shows the selected background. It then reports the font's file name and
 * full path to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The downloaded 4D name case fonts (storageDir/4DNameCaseFonts) as samples written in each font;
 * a tap marks the font and hands its name and file path to the FontSelectListener.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {

    public interface FontSelectListener {
        void onFontSelected(int position, String fontName, String fontPath);
    }

    private final Context context;
    private final ArrayList<String> fontFiles;
    private final FontSelectListener listener;
    /**
     * A value of -1 means nothing is selected, so every row starts with the unselected background.
     */
    private int selectedPosition = -1;

    public FontListAdapter(Context context, ArrayList<String> fontFiles, FontSelectListener listener) {
        this.context = context;
        this.fontFiles = fontFiles;
        this.listener = listener;
    }

    /**
     * For example, the file name "a.ttf" yields storageDir + "/4DNameCaseFonts/a.ttf".
     */
    private String fontPath(int position) {
        return AppUtils.storageDir + "/4DNameCaseFonts/" + fontFiles.get(position);
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FontItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_4dname_case_fonts, parent, false);
        return new FontHolder(binding);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // createFromFile throws a RuntimeException for a missing or unreadable file, so that row
        // falls back to the default typeface.
        try {
            holder.binding.sampleText.setTypeface(Typeface.createFromFile(fontPath(position)));
        } catch (RuntimeException e) {
            holder.binding.sampleText.setTypeface(Typeface.DEFAULT);
        }
        // This is set on every bind because recycled holders keep the previous row's background.
        holder.binding.sampleText.setBackgroundResource(position == selectedPosition ? R.drawable.dialog_font_sel : R.drawable.dialog_font_unsel);
        holder.binding.container.setOnClickListener(v -> {
            // The position is read at click time because the bound position may have shifted.
            // NO_POSITION means the holder is no longer attached to data, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            // Redraws every row so the old selection loses its highlight and the new one gains it.
            notifyDataSetChanged();
            listener.onFontSelected(pos, fontFiles.get(pos), fontPath(pos));
        });
    }

    @Override
    public int getItemCount() {
        return fontFiles.size();
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        final FontItemBinding binding;

        FontHolder(FontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
