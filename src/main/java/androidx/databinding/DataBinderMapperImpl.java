package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It holds the app's mapper, whose collectDependencies brings
 * in the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new me.belravik.excellence.assessmentandroid.DataBinderMapperImpl());
  }
}
