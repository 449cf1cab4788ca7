package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates: every module's mapper (each also lists the
 * ones it depends on). The app module's, com.eltarix.yfb.DataBinderMapperImpl, and the search and
 * subscribe modules' join it once they compile (README: left-out list).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltarix.common_base.DataBinderMapperImpl());
    addMapper(new com.eltarix.module_more.DataBinderMapperImpl());
    addMapper(new com.eltarix.module_publish.DataBinderMapperImpl());
    addMapper(new com.sytenia.business.DataBinderMapperImpl());
    addMapper(new com.ralsafen.module_me.DataBinderMapperImpl());
  }
}
