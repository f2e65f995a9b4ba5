package androidx.databinding;

import registration.binding.RegistrationDataBinderMapper;

/** The mapper DataBindingUtil asks for every layout; it hands the app's layouts to RegistrationDataBinderMapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new RegistrationDataBinderMapper());
    }
}
