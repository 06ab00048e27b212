/*
 * The rows of CountdownDayMainActivity's list: each event's title, its date (its lunar name where
 * the event shows one, or the lunar date it was picked as) and the whole days to go, or gone by.
 */
package app.module.countdown.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.countdown.ui.R;

import app.module.countdown.data.model.CountdownEvent;
import app.module.countdown.ui.util.lunar.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private static final String DATE_PATTERN = "yyyy年M月d日";
    private final Context context;
    private List<CountdownEvent> events = new ArrayList<>();

    public EventAdapter(Context context) {
        this.context = context;
    }

    /** Shows a new list. */
    public void setData(List<CountdownEvent> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    /** Takes the list after the row at at was removed; the caller announces the removal. */
    public void updateList(List<CountdownEvent> events, int at) {
        this.events = events;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountdownEvent event = events.get(position);
        holder.title.setText(event.getTitle());
        holder.date.setText(event.isLunarInput() ? event.getLunarInput() : event.isLunar() ? event.getLunarDate() : event.getDate());
        long today = DateUtil.parse(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(DateUtil.now()), DATE_PATTERN).getTime();
        long days = Math.round((DateUtil.parse(event.getDate(), DATE_PATTERN).getTime() - today) / (double) DateUtil.DAY);
        holder.days.setText((days >= 0 ? "还有" : "已过") + Math.abs(days) + "天");
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView days;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_event_title);
            date = view.findViewById(R.id.tv_event_date);
            days = view.findViewById(R.id.tv_event_days);
        }
    }
}
