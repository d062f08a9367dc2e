/*
 * Holds Gson settings in public fields and turns them into a Gson instance in create. create
 * builds the final list of adapter factories: user factories in reverse order of registration,
 * then hierarchy factories in reverse, then up to three date adapters from addDateTypeAdapters.
 * The builder's own two lists are passed to Gson as well, next to the assembled list.
 */
package unnamed;

import com.google.gson.DefaultDateTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {
    public Excluder excluder;
    public LongSerializationMode longSerializationPolicy;
    public FieldNamer fieldNamingStrategy;
    public final Map<Type, InstanceFactory<?>> instanceCreators;
    public final List<AdapterFactory> factories;
    public final List<AdapterFactory> hierarchyFactories;
    public boolean serializeNulls;
    public String datePattern;
    public int dateStyle;
    public int timeStyle;
    public boolean complexMapKeySerialization;
    public boolean escapeHtmlChars;
    public boolean prettyPrinting;
    public boolean generateNonExecutableJson;
    public boolean lenient;

    /**
     * Defaults: lenient parsing on, HTML escaping off, null serialization and pretty printing off,
     * and both date and time styles set to 2, which addDateTypeAdapters treats as not chosen.
     */
    public GsonBuilder() {
        this.excluder = Excluder.DEFAULT;
        this.longSerializationPolicy = LongSerializationMode.DEFAULT;
        this.fieldNamingStrategy = FieldNamingMode.IDENTITY;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.serializeNulls = false;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = false;
        this.escapeHtmlChars = false;
        this.lenient = true;
        this.prettyPrinting = false;
        this.generateNonExecutableJson = false;
        this.primitiveTypesAsStrings = false;
    }

    public boolean primitiveTypesAsStrings;

    public final void addDateTypeAdapters(String datePattern, int dateStyle, int timeStyle, List<AdapterFactory> factories) {
        DefaultDateTypeAdapter dateTypeAdapter;
        DefaultDateTypeAdapter timestampTypeAdapter;
        DefaultDateTypeAdapter sqlDateTypeAdapter;

        // A pattern that is null or only whitespace counts as absent, so the style values decide
        // instead.
        if (datePattern != null && !"".equals(datePattern.trim())) {
            dateTypeAdapter = new DefaultDateTypeAdapter(Date.class, datePattern);
            timestampTypeAdapter = new DefaultDateTypeAdapter(Timestamp.class, datePattern);
            sqlDateTypeAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, datePattern);
        } else {
            // If either style is still 2, no date adapters are added at all, even when the other
            // style was set.
            if (dateStyle == 2 || timeStyle == 2) {
                return;
            }

            dateTypeAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
            timestampTypeAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
            sqlDateTypeAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
        }

        // The three factories are added after everything already in the list, so they come last in
        // the order.
        factories.add(TypeAdapters.newFactory(Date.class, dateTypeAdapter));
        factories.add(TypeAdapters.newFactory(Timestamp.class, timestampTypeAdapter));
        factories.add(TypeAdapters.newFactory(java.sql.Date.class, sqlDateTypeAdapter));
    }

    public Gson create() {
        // The capacity leaves room for the three date factories added later.
        List<AdapterFactory> factories = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversing puts the most recently registered factory first; for example factories [A, B]
        // and hierarchy factories [H1, H2], with a date pattern set, give [B, A, H2, H1, Date,
        // Timestamp, java.sql.Date].
        Collections.reverse(factories);
        // A copy is reversed, so the builder's own hierarchy list keeps its order of registration.
        List<AdapterFactory> hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);
        this.addDateTypeAdapters(this.datePattern, this.dateStyle, this.timeStyle, factories);
        return new Gson(
                this.excluder,
                this.fieldNamingStrategy,
                this.instanceCreators,
                this.serializeNulls,
                this.complexMapKeySerialization,
                this.generateNonExecutableJson,
                this.lenient,
                this.prettyPrinting,
                this.primitiveTypesAsStrings,
                this.escapeHtmlChars,
                this.longSerializationPolicy,
                this.datePattern,
                this.dateStyle,
                this.timeStyle,
                this.factories,
                this.hierarchyFactories,
                factories
        );
    }
}
