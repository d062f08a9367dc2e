/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler (not
 * served here) generates into every app: the merged mapper that DataBindingUtil asks, holding the
 * app's own com.solririo.nameart.DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.solririo.nameart.DataBinderMapperImpl());
    }
}
