package event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A LiveData whose values are events: each value is handled once, by the first active observer
 * that receives it, and is not delivered again on re-subscription or configuration change.
 * When sticky, a value set before anyone observes is delivered to the first observer; when not
 * sticky, an observer only gets values set after it subscribed.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private final boolean sticky;
    private int version = 0;
    private int handledVersion = 0;
    // The observers as handed in, each with the wrapper that LiveData holds
    private final List<EventObserver> wrappers = new ArrayList<>();

    public EventLiveData(boolean sticky) {
        this.sticky = sticky;
    }

    public EventLiveData() {
        this(true);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Callers hold the observer they passed in, so its wrapper is removed with it
        for (EventObserver wrapper : wrappers) {
            if (wrapper == observer || wrapper.observer == observer) {
                wrappers.remove(wrapper);
                super.removeObserver(wrapper);
                return;
            }
        }
        super.removeObserver(observer);
    }

    private EventObserver wrap(Observer<? super T> observer) {
        EventObserver wrapper = new EventObserver(observer, sticky ? 0 : version);
        wrappers.add(wrapper);
        return wrapper;
    }

    private final class EventObserver implements Observer<T> {
        final Observer<? super T> observer;
        private final int startVersion;

        EventObserver(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T value) {
            if (version > startVersion && version > handledVersion) {
                handledVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
