package androidx.databinding;

/**
 * Stands for the data-binding compiler's output that joins the app's mapper to the runtime.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrito.sdwifi.DataBinderMapperImpl());
  }
}
