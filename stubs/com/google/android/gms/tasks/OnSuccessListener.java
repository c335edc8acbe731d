package com.google.android.gms.tasks;

/** Stand-in for GMS OnSuccessListener: onSuccess(result) when the task succeeds. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
