package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks: it holds the app module's mapper, which brings
 * in the mappers of the library modules it depends on. The app module's mapper is added here once
 * its bindings are in the build (tools/kept-out.txt).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
  }
}
