/*
 * Defers a call that needs up to three objects. The Runnable's run method picks one of nineteen
 * static targets by kind and passes owner, first and second to it, each cast to the parameter type
 * that target expects. One class can therefore stand for many small tasks posted to executors,
 * covering camera processing, audio, performance metrics, remote config, search, map lifecycle and
 * navigation screens. All state is final and set in the constructor, so the call is fixed when the
 * task is created and can be run more than once. Stored objects that do not match the chosen
 * branch's casts throw ClassCastException at run time.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.TurnByTurnNavigationScreen;
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.TurnByTurnNavigationScreenDrawRouteCallback;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleMonitoringState;
import com.mapbox.search.ResponseInfo;
import com.mapbox.search.SearchEngineImpl;
import com.mapbox.search.SearchMultipleSelectionCallback;
import com.mapbox.search.autocomplete.PlaceAutocompleteEngine;
import com.mapbox.search.base.BaseResponseInfo;
import com.mapbox.search.base.BaseSearchMultipleSelectionCallback;
import com.reyun.remote.config.OnRemoteConfigReceivedData;
import com.reyun.remote.config.api.GetRemoteConfigService;
import com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util;
import com.reyun.solar.engine.utils.cache.AbsFastKV;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;

public final class ForwardingRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Parameters named second and third are stored in first and second. Owner is passed as the
     * first argument in every branch.
     */
    public ForwardingRunnable(Object owner, int kind, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = second;
        this.second = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 3 both hand two Runnables to a surface processor, one to a
                // DefaultSurfaceProcessor and the other to a DualSurfaceProcessor.
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) this.owner, (Runnable) this.first, (Runnable) this.second);
                return;
            case 1:
                InternalImageProcessor.b((InternalImageProcessor) this.owner, (ImageProcessor.Request) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 2:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.owner, (SurfaceEdge) this.first, (Map.Entry) this.second);
                return;
            case 3:
                DualSurfaceProcessor.a((DualSurfaceProcessor) this.owner, (Runnable) this.first, (Runnable) this.second);
                return;
            case 4:
                AudioSource.b((AudioSource) this.owner, (Executor) this.first, (AudioSource.AudioSourceCallback) this.second);
                return;
            case 5:
                BufferedAudioStream.e((BufferedAudioStream) this.owner, (AudioStream.AudioStreamCallback) this.first, (Executor) this.second);
                return;
            case 6:
                // Kinds 6, 7 and 8 all go to the TransportManager, each with a different metric
                // type plus the application process state.
                TransportManager.f((TransportManager) this.owner, (GaugeMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 7:
                TransportManager.c((TransportManager) this.owner, (TraceMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 8:
                TransportManager.d((TransportManager) this.owner, (NetworkRequestMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 9:
                // Owner is a BiConsumer here, not the handler itself, and the string key comes
                // before the container.
                ConfigGetParameterHandler.a((BiConsumer) this.owner, (String) this.first, (ConfigContainer) this.second);
                return;
            case 10:
                DrawRouteScreen.onRouteProfileProcessed((DrawRouteScreen) this.owner, (String) this.first, (String) this.second);
                return;
            case 11:
                // The route steps arrive as a list plus a raw JSONArray, both handed to the
                // navigation screen callback.
                TurnByTurnNavigationScreenDrawRouteCallback.handleRouteSteps((TurnByTurnNavigationScreen) this.owner, (ArrayList) this.first, (JSONArray) this.second);
                return;
            case 12:
                // Owner is a map entry here rather than a stateful object.
                LifecycleMonitorAndroid.a((Map.Entry) this.owner, (LifecycleMonitoringState) this.first, (String) this.second);
                return;
            case 13:
                SearchEngineImpl.d((SearchMultipleSelectionCallback) this.owner, (ArrayList) this.first, (ResponseInfo) this.second);
                return;
            case 14:
                PlaceAutocompleteEngine.b((BaseSearchMultipleSelectionCallback) this.owner, (ArrayList) this.first, (BaseResponseInfo) this.second);
                return;
            case 15:
                AbsFastKV.c((AbsFastKV) this.owner, (SharedPreferences.OnSharedPreferenceChangeListener) this.first, (String) this.second);
                return;
            case 16:
                // Unlike every other branch, the operands are swapped: second is passed before
                // first. Callers must therefore store the string in first and the callback in
                // second.
                GetRemoteConfigService.c((GetRemoteConfigService) this.owner, (OnRemoteConfigReceivedData) this.second, (String) this.first);
                return;
            case 17:
                // Owner is a reflected Method, and first is passed without a cast, so any object
                // type is accepted in that slot.
                NativeInteractiveH5Util.a((Method) this.owner, this.first, (String) this.second);
                return;
            // Any kind above 17, and any negative kind, reaches this SessionManager branch.
            default:
                SessionManager.b((SessionManager) this.owner, (Context) this.first, (PerfSession) this.second);
                return;
        }
    }
}
