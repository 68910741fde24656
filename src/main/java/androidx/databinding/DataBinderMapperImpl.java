package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks: it holds the app module's mapper, which brings
 * in the mappers of the library modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.youdao.youdaomath.DataBinderMapperImpl());
  }
}
