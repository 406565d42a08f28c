package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's, which brings the other modules' with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elririx.pangpanggou.DataBinderMapperImpl());
  }
}
