/*
 * Fills the three @Autowired fields of CitySearchActivity from the intent that launched it. inject
 * expects a CitySearchActivity and has to run before onCreate reads isFromLocate and isSearchMode.
 * The string key uses a guard for a missing extras bundle, and the booleans rely on
 * getBooleanExtra falling back. In both cases a missing value keeps the field's current default.
 */
package com.obraren.weather.citymanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CitySearchActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CitySearchActivity substitute = (CitySearchActivity)target;
    substitute.autoLocateKey = substitute.getIntent().getExtras() == null ? substitute.autoLocateKey : substitute.getIntent().getExtras().getString(StringDecoder.text(""), substitute.autoLocateKey);
    substitute.isFromLocate = substitute.getIntent().getBooleanExtra(StringDecoder.text(""), substitute.isFromLocate);
    substitute.isSearchMode = substitute.getIntent().getBooleanExtra(StringDecoder.text(""), substitute.isSearchMode);
  }
}
