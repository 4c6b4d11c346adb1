package com.obraren.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData whose observers get only the values set after they began to observe (none "peeked"
 * from before), and that drops null values unless {@link #allowNullValue} is set.
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    protected boolean allowNullValue;
    private int version;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int since = version;
        super.observe(owner, new Observer<T>() {
            private int seen = since;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        if (value != null || allowNullValue) {
            version++;
            super.setValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        if (value != null || allowNullValue) {
            super.postValue(value);
        }
    }
}
