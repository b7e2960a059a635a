/*
 * Runs as a coroutine body for PaymentRecordsActivity, holding the binding and activity it was
 * built with. create copies both into a fresh instance, invoke runs that instance with Unit, and
 * invokeSuspend finishes in one pass without suspending.
 */
package com.selretix.mcrp.activities;

import android.widget.RelativeLayout;

import ui.binding.PaymentRecordsBinding;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows the payment status layout, clickable through MultiActionClickListener4 action 6, then
 * starts loading the records.
 */
@DebugMetadata(c = "com.selretix.mcrp.activities.PaymentRecordsActivity$onCreate$1$1$1", f = "PaymentRecordsActivity.kt", l = {}, m = "invokeSuspend")
public final class PaymentRecordsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Views of the payment records screen; statusLayout is the only one used here.
   public final PaymentRecordsBinding binding;
   public final PaymentRecordsActivity activity;

   public PaymentRecordsLoadCoroutine(PaymentRecordsBinding binding, PaymentRecordsActivity activity, Continuation<? super PaymentRecordsLoadCoroutine> completion) {
      super(2, (Continuation) completion);
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new PaymentRecordsLoadCoroutine(this.binding, this.activity, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((PaymentRecordsLoadCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here, so neither the layout nor the fetch is touched.
      ResultKt.throwOnFailure(result);
      PaymentRecordsBinding recordsBinding = this.binding;
      ((RelativeLayout) recordsBinding.statusLayout).setVisibility(0);
      ((RelativeLayout) recordsBinding.statusLayout).setOnClickListener(new MultiActionClickListener4(6, this.activity));
      // Visibility and click listener are set before the fetch starts, so the status layout is
      // already showing and clickable while records load.
      this.activity.fetchPaymentRecords();
      return Unit.INSTANCE;
   }
}
