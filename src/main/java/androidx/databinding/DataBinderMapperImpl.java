package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates: the app module's mapper, which lists every
 * module mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltarix.yfb.DataBinderMapperImpl());
  }
}
