package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data binding compiler writes it: it
 * hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's mapper, which layout binding lookups are handed on to.
    addMapper(new com.ellerex.pinyin01.DataBinderMapperImpl());
  }
}
