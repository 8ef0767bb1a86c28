/*
 * Keeps an on/off flag for each feature tile, persisted in SharedPreferences under "feature_" plus
 * the tile key and mirrored in a map published through a StateFlow. Construction finds the tile
 * keys by reflection and loads each stored flag, defaulting to false. Both writers persist first
 * and then publish a new map instance. Readers consult only the in-memory map, so they see
 * whatever was last published.
 */
package com.fenbenor.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbenor.app.config.FeatureConfig;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.ClickHandler;

public final class FeatureStateManager {

    public final Context context;

    /**
     * Resolves lazily to the SharedPreferences instance. The constructor's loop forces it as soon
     * as one tile key exists, so it is ready before construction finishes.
     */
    public final Lazy prefsLazy;
    /**
     * Maps each tile key to a Boolean. The map is replaced as a whole on every change and never
     * mutated in place.
     */
    public final MutableStateFlow featureMapState;

    public final StateFlow featureStateFlow;

    public FeatureStateManager(Context context) throws IllegalAccessException {
        context.getClass();
        this.context = context;
        ClickHandler clickHandler = new ClickHandler(this, 20);
        this.prefsLazy = LazyKt.lazy(clickHandler);
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.featureMapState = initialState;
        this.featureStateFlow = FlowKt.asStateFlow(initialState);
        // Load the stored state of every tile key declared as a String constant in FeatureConfig.Tiles
        Map states = new LinkedHashMap();
        Field[] declaredFields = FeatureConfig.Tiles.class.getDeclaredFields();
        declaredFields.getClass();
        for (Field field : declaredFields) {
            if (Intrinsics.areEqual(field.getType(), String.class)) {
                // A null receiver works only for static fields. The constant's value, not the
                // field name, becomes the map key and the suffix of the preference key.
                Object obj = field.get(null);
                obj.getClass();
                String str = (String) obj;
                Object value = this.prefsLazy.getValue();
                value.getClass();
                states.put(str, ((SharedPreferences) value).getBoolean("feature_" + str, false));
            }
        }
        MutableStateFlow mutableStateFlow = this.featureMapState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(states);
    }

    /**
     * Returns the keys whose flag is true, in the map's insertion order, as a new list that later
     * state changes do not alter.
     */
    public final List<String> getEnabledFeatures() {
        Object value = this.featureMapState.getValue();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionsKt.toList(linkedHashMap.keySet());
    }

    public final StateFlow getFeatureStates() {
        return this.featureStateFlow;
    }

    public final boolean isFeatureEnabled(String str) {
        str.getClass();
        Object value = ((Map) this.featureMapState.getValue()).get(str);
        if (value == null) {
            return false;
        }
        return ((Boolean) value).booleanValue();
    }

    public final void resetAllFeatures() {
        MutableStateFlow mutableStateFlow = this.featureMapState;
        Iterable iterable = (Iterable) ((Map) mutableStateFlow.getValue()).keySet();
        // Sizes the new map for the current key count with headroom, but never below 16. For
        // example, 20 keys give 20 / 0.75 + 1, truncated to 27, while 3 keys give 5, which is
        // raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Only keys already in the map are cleared; a stored preference for a key absent from the
        // map keeps its value.
        for (Object obj : iterable) {
            String key = (String) obj;
            linkedHashMap.put(obj, Boolean.FALSE);
        }
        Object value = this.prefsLazy.getValue();
        value.getClass();
        SharedPreferences.Editor editor = ((SharedPreferences) value).edit();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            boolean enabled = ((Boolean) entry.getValue()).booleanValue();
            editor.putBoolean("feature_" + key, enabled);
        }
        // apply writes to disk asynchronously, so the published map can be observed before the
        // preferences are saved.
        editor.apply();
        mutableStateFlow.getClass();
        // StateFlow skips a value equal to its current one, so a reset when every flag is already
        // false emits nothing to collectors.
        mutableStateFlow.setValue(linkedHashMap);
    }

    public final void setFeatureEnabled(String str, boolean z) {
        str.getClass();
        Object value = this.prefsLazy.getValue();
        value.getClass();
        ((SharedPreferences) value).edit().putBoolean("feature_" + str, z).apply();
        MutableStateFlow mutableStateFlow = this.featureMapState;
        Object currentStates = mutableStateFlow.getValue();
        currentStates.getClass();
        // Copies before changing so the previously published map stays untouched and the new
        // instance differs from it. A key not yet present is added.
        LinkedHashMap linkedHashMap = new LinkedHashMap((Map) currentStates);
        linkedHashMap.put(str, Boolean.valueOf(z));
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(linkedHashMap);
    }
}
