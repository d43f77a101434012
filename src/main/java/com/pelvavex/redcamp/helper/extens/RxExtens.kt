/*
 * Extension helpers that run Rx chains on the IO scheduler and optionally deliver results on the
 * Android main thread. They also tie subscriptions to a LifecycleOwner so they are disposed at
 * ON_DESTROY, turn unsuccessful BaseJson or BaseData responses into errors carrying their msg, and
 * bridge LiveData and data-binding observables into Flowables. The request helpers apply these
 * steps in a fixed order: thread switching, then the success check, then lifecycle binding.
 * Binding must come last because it returns a subscribe proxy rather than a Single or Observable.
 * Each bridge adds a listener on subscription and removes it on disposal.
 */
package com.pelvavex.redcamp.helper.extens

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelvavex.redcamp.model.data.BaseData
import com.pelvavex.redcamp.model.data.BaseJson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Results stay on the IO scheduler, so subscribers must not touch views; the delay hops through
 * RxJava's computation scheduler before observeOn returns to IO.
 */
fun <T> Single<T>.asyncIO(withDelay:Long = 0): Single<T> {
    return subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
}

/**
 * Both callbacks are empty, so results and errors are dropped; the returned Disposable is the only
 * way to cancel.
 */
fun <T> Single<T>.asyncWithoutRes(): Disposable {
    return asyncIO().subscribe({},{})
}

//避免Activity/Fragment结束时数据流程导致的Crash
fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    // `as` yields an AutoDispose proxy, so every other operator must be applied before this call.
    return `as`(
            AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
            )
    )
}
fun <T> Observable<T>.bindLifeCycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return `as`(
            AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
            )
    )
}
fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): SingleSubscribeProxy<T> {
    return `as`(
            AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
            )
    )
}

//在IO线程执行，在主线程接收结果
fun <T> Single<T>.async(withDelay: Long = 0): Single<T> {
    // With withDelay 300, the value is produced on IO, held 300 ms, then delivered on the main
    // thread.
    return subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
}
/**
 * Same threading as async, typed to BaseJson so getOriginData can follow it.
 */
fun <T> Single<BaseJson<T>>.async1(withDelay: Long = 0): Single<BaseJson<T>> {
    return subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
}
fun <T> Observable<BaseJson<T>>.async1(withDelay: Long = 0): Observable<BaseJson<T>> {
    return subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
}
fun <T> Flowable<T>.async(withDelay: Long = 0): Flowable<T> {
    return subscribeOn(Schedulers.io()).delay(withDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
}

//封装Request请求过程处理：线程切换，生命周期绑定
fun <T> Single<T>.request(owner: LifecycleOwner,withDelay: Long = 0): SingleSubscribeProxy<T> {
    return this.async(withDelay).bindLifeCycle(owner)
}
fun <T> Single<BaseJson<T>>.requestBaseJson(owner: LifecycleOwner,withDelay: Long = 0): SingleSubscribeProxy<BaseJson<T>> {
    // The success check runs after observeOn, so the flatMap and any resulting error reach
    // subscribers on the main thread.
    return this.async1(withDelay).getOriginData().bindLifeCycle(owner)
}
fun <T> Observable<BaseJson<T>>.requestBaseJson(owner: LifecycleOwner,withDelay: Long = 0): ObservableSubscribeProxy<BaseJson<T>> {
    return this.async1(withDelay).getOriginData().bindLifeCycle(owner)
}

//结果不成功时以msg直接抛出异常
fun <T> Single<BaseJson<T>>.getOriginData():Single<BaseJson<T>>{
    return this.compose {
        it.flatMap {
            // A failed response becomes a plain Throwable whose message is msg, so onError
            // handlers read the server text from the exception message.
            if (it.isSuccess()) Single.just(it) else Single.error(Throwable(it.msg))
        }
    }
}
fun <T> Observable<BaseJson<T>>.getOriginData():Observable<BaseJson<T>>{
    return this.compose {
        it.flatMap {
            if (it.isSuccess()) Observable.just(it) else Observable.error(Throwable(it.msg))
        }
    }
}
/**
 * Same success gate as getOriginData, for responses without a typed payload.
 */
fun Single<BaseData>.getBaseData():Single<BaseData> {
    return this.compose {
        it.flatMap {
            if (it.isSuccess()) Single.just(it) else Single.error(Throwable(it.msg))
        }
    }
}

//LiveData转换为Flowable，忽略null值
fun <T> LiveData<T>.toFlowable(): Flowable<T> {
    // RxJava forbids null items, so null values are skipped, and LATEST keeps only the newest
    // value when the subscriber lags. Subscription must happen on the main thread for
    // observeForever, and a value already held is delivered at once.
    return Flowable.create({ emitter: FlowableEmitter<T> ->
        val observer = Observer<T> { data -> data?.let { emitter.onNext(it) } }
        this.observeForever(observer)

        // MainThreadDisposable runs onDispose on the main thread even when disposed elsewhere, as
        // removeObserver requires.
        emitter.setDisposable(object : MainThreadDisposable(){
            override fun onDispose() {
                removeObserver(observer)
            }
        })
    }, BackpressureStrategy.LATEST)
}
fun <T : Any> MutableLiveData<T>.init(t:T? = null): MediatorLiveData<T> {
    // set posts the value, so get on the result returns null until the main thread processes the
    // post.
    return MediatorLiveData<T>().apply { set(t) }
}
infix fun <T : Any> MutableLiveData<T>.set(value:T?){
    // postValue works from any thread, but several posts before the main thread runs keep only the
    // last value.
    postValue(value)
}
fun <T : Any> MutableLiveData<T>.get():T?=value

/**
 * Emits only on later changes, never the value held at subscription, and skips null. propertyId is
 * ignored, so any notification re-reads get().
 */
fun <T> ObservableField<T>.toFlowable(): Flowable<T> {
    return Flowable.create({emitter ->
        val observer = object  :androidx.databinding.Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                get()?.also { emitter.onNext(it) }
            }
        }
        this.addOnPropertyChangedCallback(observer)

        emitter.setDisposable(object : MainThreadDisposable(){
            override fun onDispose() {
                 removeOnPropertyChangedCallback(observer)
            }
        })
    },BackpressureStrategy.LATEST)
}
/**
 * Emits the current primitive on every change notification, including false; nothing is emitted
 * before the first change.
 */
fun ObservableBoolean.toFlowable(): Flowable<Boolean> {
    return Flowable.create({emitter ->
        val observer = object  :androidx.databinding.Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(get())
            }
        }
        this.addOnPropertyChangedCallback(observer)

        emitter.setDisposable(object : MainThreadDisposable(){
            override fun onDispose() {
                removeOnPropertyChangedCallback(observer)
            }
        })
    },BackpressureStrategy.LATEST)
}
/**
 * An int is never null, so 0 is emitted like any other value.
 */
fun ObservableInt.toFlowable(): Flowable<Int> {
    return Flowable.create({emitter ->
        val observer = object  :androidx.databinding.Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(get())
            }
        }
        this.addOnPropertyChangedCallback(observer)

        emitter.setDisposable(object : MainThreadDisposable(){
            override fun onDispose() {
                removeOnPropertyChangedCallback(observer)
            }
        })
    },BackpressureStrategy.LATEST)
}
