/*
 * The androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates into every
 * app: the merged mapper that the runtime's DataBindingUtil asks, holding the app's own
 * com.solririo.nameart.DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.solririo.nameart.DataBinderMapperImpl());
    }
}
