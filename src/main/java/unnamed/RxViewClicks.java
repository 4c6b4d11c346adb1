package unnamed;

import android.view.View;

import io.reactivex.Observable;

/**
 * A view's clicks as an Observable (it takes over the view's click listener while subscribed).
 */
public final class RxViewClicks {

    private RxViewClicks() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
