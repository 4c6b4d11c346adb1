/*
 * Runs a city chooser with three views: a three-column hot-city grid, a drill-down grid of regions
 * and their cities, and a keyword result list, all fed by LiveData from CitySearchViewModel.
 * onCreate builds the views, registers the observers, which also trigger the first hot and
 * province loads, then sets up the input and the three adapters. LiveData only delivers once the
 * activity is started, so adapters exist before any data arrives. Earlier drill-down levels sit on
 * cityStack so the back text can restore them. A chosen city is returned as a result, posted to a
 * LiveEventHub event, or saved through CityRepository before moving on.
 */
package com.obraren.weather.citymanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;
import com.obraren.weather.citymanager.view.SpaceItemDecoration;
import com.obraren.weather.utils.location.AutoLocationManager;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;
import java.util.Stack;

import unnamed.ActionLogger;
import unnamed.ActivityUtils;
import unnamed.AdReporter;
import unnamed.CityLocationHelper;
import unnamed.CityRepository;
import unnamed.EventTracker;
import unnamed.KeyboardHelper;
import unnamed.LiveEventHub;
import unnamed.PrefsStore;
import unnamed.StringDecoder;
import unnamed.TextNormalizer;
import unnamed.UnitResult;

/**
 * 描述: 城市搜索Activity
 */
@Route(path = "/weather/CitySearchActivity")
public class CitySearchActivity extends BaseLoadingActivity implements View.OnClickListener {

    public CommonActionBar actionBar;
    public EditText searchEditText;

    public TextView cancelTextView;
    public RecyclerView hotRecycler;
    public RecyclerView provinceRecycler;
    public RecyclerView keywordRecycler;

    public TextView provinceTextView;
    public TextView backTextView;

    public ViewStub errorViewStub;
    public LinearLayout emptyPanel;
    /**
     * When true the caller wants a city name back: any selection ends with setResult(2, ...)
     * instead of saving, and both back paths show a toast instead of leaving.
     */
    public boolean isPickingResult = false;
    public static final String PICKING_RESULT_KEY = StringDecoder.text("");
    public static final String RESULT_NAME_KEY = StringDecoder.text("");
    public String searchHint;

    public Group hintGroup;
    public CitySearchViewModel searchViewModel;
    public CityHotAdapter hotAdapter;
    public CityProvAdapter provinceAdapter;
    public CitySearchAdapter searchAdapter;

    /**
     * List shown in the province grid; click positions from provinceAdapter index into it, so it
     * must change together with provinceAdapter.setData.
     */
    public List<CityInfo> cityList;
    /**
     * Hot-city data whose positions match hotAdapter clicks; stays null until the first non-null
     * delivery.
     */
    public List<CityInfo> hotCityList;
    /**
     * Latest keyword results, indexed by positions from searchAdapter clicks.
     */
    public List<CityInfo> searchResultList;

    /**
     * Earlier levels of the province grid, each pair holding the title for provinceTextView and
     * the list that was on screen; the top entry is what the back text restores.
     */
    public Stack<Pair<String, List<CityInfo>>> cityStack = new Stack<>();
    public String currentKeyword;
    /**
     * Title of the level now shown; it is pushed with cityList when a deeper level opens.
     */
    public String currentProvince = StringDecoder.text("");
    /**
     * Root level, captured from the first non-null province list and pushed back whenever popping
     * empties the stack, so the root can always be restored.
     */
    public Pair<String, List<CityInfo>> lastPair;

    /**
     * Injected from the launch intent; false when the extra is absent.
     */
    @Autowired
    public boolean isSearchMode;

    @Autowired
    public boolean isFromLocate;

    /**
     * When non-empty, a picked city is posted to a LiveEventHub event and the screen finishes
     * without saving anything.
     */
    @Autowired
    public String autoLocateKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);

        // The tracking event fires only when the screen was opened both from locating and in
        // search mode.
        if (isFromLocate && isSearchMode) {
            EventTracker.track(StringDecoder.text(""), StringDecoder.text(""), StringDecoder.text(""), StringDecoder.text(""), StringDecoder.text(""));
        }

        searchViewModel = obtainViewModel(this);
        // Read separately from the injected fields, with false as the default when the extra is
        // missing.
        isPickingResult = getIntent().getBooleanExtra(PICKING_RESULT_KEY, false);

        // The order matters: the views must be found before observers and listeners attach to
        // them, and the adapters are created only after their observers are registered.
        initViews();
        bindObservers();
        initSearchInput();
        initHotList();
        initProvinceList();
        initKeywordList();
    }

    /**
     * ViewModelProviders scopes the instance to the activity, so every call for the same activity
     * returns the same CitySearchViewModel, built by the application-wide factory.
     */
    @NonNull
    public static CitySearchViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(CitySearchViewModel.class);
    }

    public final void initViews() {
        errorViewStub = findViewById(R.id.view_stub_error);

        actionBar = findViewById(R.id.actionbar);
        actionBar.setup();
        actionBar.setTitle(StringDecoder.text(""));
        actionBar.setUnderLineVisibility(View.GONE);
        // Mirrors onBackPressed, so picking mode cannot be left through the action bar either.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPickingResult) {
                    ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.text(""));
                } else {
                    finish();
                }
            }
        });

        hintGroup = findViewById(R.id.group);
        cancelTextView = findViewById(R.id.search_cancel);
        cancelTextView.setOnClickListener(this::onClick);

        searchEditText = findViewById(R.id.edtSearch);
        searchEditText.setOnClickListener(this::onClick);
        searchHint = searchEditText.getHint().toString();
        if (!TextUtils.isEmpty(searchHint)) {
            searchEditText.setHint(searchHint);
        }

        hotRecycler = findViewById(R.id.recycle_hot);
        provinceRecycler = findViewById(R.id.recycle_prov);
        keywordRecycler = findViewById(R.id.recycle_keyword);

        provinceTextView = findViewById(R.id.text_prov);
        backTextView = findViewById(R.id.text_go_back);
        // The back text only walks up the drill-down stack; it never closes the activity.
        backTextView.setOnClickListener(view -> onBackClick(view));
    }


    /**
     * The field starts non-focusable, so a tap reaches the click listener first, and focus is
     * granted in onClick.
     */
    public final void initSearchInput() {
        searchEditText.setFocusable(false);
        searchEditText.setOnClickListener(view -> onEditClick(view));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stored normalized, so the request and the visibility check both use the cleaned
                // keyword rather than the raw text.
                currentKeyword = TextNormalizer.normalize(charSequence.toString());
                // Both checks are needed, since input made only of characters that normalize away
                // counts as empty and returns the screen to its idle layout.
                if (charSequence.length() > 0 && !TextUtils.isEmpty(currentKeyword)) {
                    hintGroup.setVisibility(View.GONE);
                    searchEditText.setTextColor(getResources().getColor(R.color.action_bar_title_color));
                    keywordRecycler.setVisibility(View.VISIBLE);
                    cancelTextView.setVisibility(View.VISIBLE);
                    // Passing true hides the back text while results are shown, whatever the stack
                    // depth.
                    updateBackButton(true);
                } else {
                    updateHotVisibility();
                    keywordRecycler.setVisibility(View.GONE);
                    hintGroup.setVisibility(View.VISIBLE);
                    cancelTextView.setVisibility(View.GONE);
                    hideEmptyPanel();
                    updateBackButton(false);
                }

                // An empty keyword sends no request, so the last results stay in searchAdapter
                // until the next search replaces them.
                if (!currentKeyword.isEmpty()) {
                    searchViewModel.requestSearch(currentKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void onEditClick(View v) {
        KeyboardUtils.showSoftInput(searchEditText);
        EventTracker.track(StringDecoder.text(""),
                StringDecoder.text(""),
                StringDecoder.text(""));
    }

    public final void showKeyboard() {
        KeyboardHelper.show(this, searchEditText);
    }

    /**
     * When opened from locating, the screen forwards to the city-list route at once, with the tip
     * off.
     */
    public final void bindObservers() {
        if (isFromLocate) {
            navigateToCityList(false);
        }

        keywordRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag hides the keyboard; flings and idle states leave it as
                // it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 拖动列表时收起键盘
                    KeyboardHelper.hide(getApplicationContext(), keywordRecycler);
                }
            }
        });

        searchViewModel.getHotCities().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleHotCities((List<CityInfo>) o);
            }

            // A null delivery is ignored, so the previous hot list and adapter data remain.
            public void handleHotCities(List<CityInfo> items) {
                if (items != null) {
                    hotCityList = items;
                    hotAdapter.setData(items);
                }
            }
        });
        searchViewModel.loadHotCities();

        searchViewModel.getProvinceCities().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleProvinceCities((List<CityInfo>) o);
            }

            public void handleProvinceCities(List<CityInfo> cities) {
                if (cities != null) {
                    // Only the first non-null list becomes the root pair and is pushed; later
                    // deliveries just replace the grid.
                    if (lastPair == null) {
                        lastPair = new Pair<>(StringDecoder.text(""), cities);
                        cityStack.push(lastPair);
                    }
                    cityList = cities;
                    provinceAdapter.setData(cities);
                }
            }
        });
        searchViewModel.loadProvinces();

        searchViewModel.getProvincePairs().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleProvincePair((Pair<String, List<CityInfo>>) o);
            }

            public void handleProvincePair(Pair<String, List<CityInfo>> pair) {
                if (pair != null) {
                    // Saves the current level before replacing it. Starting from stack [root],
                    // choosing a region pushes (current title, root list), which gives a size of 2
                    // and makes the back text usable. If no list has been shown yet, nothing is
                    // pushed and the title stays.
                    if (cityList != null) {
                        cityStack.push(new Pair<>(currentProvince, cityList));
                        currentProvince = pair.first;
                    }
                    cityList = pair.second;
                    provinceAdapter.setData(pair.second);
                    if (backTextView != null) {
                        backTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        searchViewModel.getSearchPairs().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleSearchPair((Pair<String, List<CityInfo>>) o);
            }

            // Handled exactly like a province pair, so search-driven levels also stack and can be
            // popped.
            public void handleSearchPair(Pair<String, List<CityInfo>> pair) {
                if (pair != null) {
                    if (cityList != null) {
                        cityStack.push(new Pair<>(currentProvince, cityList));
                        currentProvince = pair.first;
                    }
                    cityList = pair.second;
                    provinceAdapter.setData(pair.second);
                    if (backTextView != null) {
                        backTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        searchViewModel.getSearchResults().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleSearchResults((List<CityInfo>) o);
            }

            public void handleSearchResults(List<CityInfo> items) {
                // A null result means nothing was found: the list is hidden and the empty panel
                // shown, while older results stay in searchAdapter.
                if (items == null) {
                    keywordRecycler.setVisibility(View.GONE);
                    showEmptyPanel();
                } else {
                    ActionLogger.log(StringDecoder.text(""));
                    hideEmptyPanel();
                    searchResultList = items;
                    searchAdapter.setData(items);
                }
            }
        });
    }

    private void onBackClick(View v) {
        popCityStack();
    }

    /**
     * Worked case: with stack [root, (title, rootList)], one pop restores rootList and leaves size
     * 1, so the root is not pushed again and updateBackButton hides the back text. With only
     * [root], the pop empties the stack and lastPair is pushed straight back.
     */
    public final void popCityStack() {
        StringDecoder.text("");
        String log = StringDecoder.text("") + cityStack.size();
        if (!cityStack.isEmpty()) {
            Pair<String, List<CityInfo>> pair = cityStack.pop();

            List<CityInfo> cities = pair.second;
            // A null or empty saved list keeps the current grid on screen, but the title below
            // still changes to the popped one.
            if (cities != null && !cities.isEmpty()) {
                cityList = cities;
                provinceAdapter.setData(cities);
            }
            provinceTextView.setText(pair.first);
            currentProvince = pair.first;

            // Refilling with lastPair keeps the stack non-empty, so the root level can always be
            // restored again.
            if (cityStack.size() == 0 && lastPair != null && !lastPair.second.isEmpty()) {
                cityStack.push(lastPair);
                currentProvince = StringDecoder.text("");
            }
            updateBackButton(false);
        }
    }

    /**
     * Only a result of 1 starts locating; any other value shows a toast and stays on this screen.
     */
    private void onLocatePermissionResult(Integer result) {
        if (result == 1) {
            startLocation();
        } else {
            ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.text(""));
        }
    }

    /**
     * Stores the label as the city and POI name joined by a space together with the adCode. It
     * writes the model to one preference and clears the other, hands the model to the view model,
     * then navigates and finishes.
     */
    private UnitResult onLocationResult(LocationModel model) {
        CityLocationHelper.INSTANCE.saveLocation(model.getCity() + " " + model.getPoiName(), model.getAdCode());
        PrefsStore.saveLocationModelB(this, model);
        PrefsStore.saveLocationModel(this, null);
        searchViewModel.updateLocation(model);
        ARouter.getInstance().build(StringDecoder.text("")).navigation();
        finish();

        return null;
    }

    public final void startLocation() {
        AutoLocationManager.Companion.getInstance().showStartDialog(CitySearchActivity.this, (model) -> onLocationResult(model));
    }

    /**
     * Clearing the text runs onTextChanged with empty input, which brings back the hint group and
     * hides the results and the cancel text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel) {
            searchEditText.setText(null);
        } else if (v.getId() == R.id.edtSearch) {
            searchEditText.setFocusable(true);
            searchEditText.requestFocus();
            showKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        if (isPickingResult) {
            ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.text(""));
        } else {
            super.onBackPressed();
        }
    }

    public final void initHotList() {
        // Three spans match the column count given to SpaceItemDecoration below.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotRecycler.setLayoutManager(layoutManager);

        hotRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        hotAdapter = new CityHotAdapter();
        hotRecycler.setAdapter(hotAdapter);

        hotAdapter.setListener((position, data) -> onHotCitySelected(position, data));
    }

    public final void initProvinceList() {
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceRecycler.setLayoutManager(layoutManager);

        provinceRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        provinceAdapter = new CityProvAdapter();
        provinceRecycler.setAdapter(provinceAdapter);

        provinceAdapter.setListener((position, data) -> onProvinceCitySelected(position, data));
    }

    public final void initKeywordList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        keywordRecycler.setLayoutManager(layoutManager);

        searchAdapter = new CitySearchAdapter();
        keywordRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        keywordRecycler.setAdapter(searchAdapter);

        searchAdapter.setListener((position, data) -> onSearchResultSelected(position, data));
    }

    /**
     * Position 0 is not treated as a city: it opens the city-list route with the tip on. Every
     * other position reads hotCityList at the same index.
     */
    private void onHotCitySelected(int position, String text) {
        StringDecoder.text("");
        String code = StringDecoder.text("") + (position) + StringDecoder.text("") + text;

        ActionLogger.log(StringDecoder.text(""));
        EventTracker.track(StringDecoder.text(""),
                StringDecoder.text(""),
                StringDecoder.text(""));
        if (position == 0) {
            navigateToCityList(true);
            EventTracker.track(StringDecoder.text(""),
                    StringDecoder.text(""),
                    StringDecoder.text(""));

            EventTracker.track(StringDecoder.text(""),
                    StringDecoder.text(""), StringDecoder.text(""),
                    StringDecoder.text(""), isSearchMode ? StringDecoder.text("") : StringDecoder.text(""),
                    StringDecoder.text(""), StringDecoder.text(""));

        } else {
            EventTracker.track(StringDecoder.text(""),
                    StringDecoder.text(""), StringDecoder.text(""),
                    StringDecoder.text(""), isSearchMode ? StringDecoder.text("") : StringDecoder.text(""),
                    StringDecoder.text(""), StringDecoder.text(""));

            EventTracker.track(StringDecoder.text(""),
                    StringDecoder.text(""),
                    StringDecoder.text(""));

            // Picking mode returns only the name and finishes; nothing is saved.
            if (isPickingResult) {
                String cityName = hotCityList.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(RESULT_NAME_KEY, cityName);
                setResult(2, intent);
                CitySearchActivity.this.finish();
            } else {
                if (!TextUtils.isEmpty(autoLocateKey)) {
                    LiveEventHub.getInstance().getEvent(StringDecoder.text("")).setValue(hotCityList.get(position));
                    finish();
                    return;
                }
                //保存创建城市
                String cityCode = hotCityList.get(position).getCityCode();
                String province = hotCityList.get(position).getProvince();
                String district_cn = hotCityList.get(position).getDistrict_cn();
                String district = hotCityList.get(position).getName__cn();

                // The screen finishes only from onCityFound; when saving fails, onError does
                // nothing and the user stays here.
                CityRepository.getInstance(ActivityUtils.getInstance().getContext()).saveCityInBackground(cityCode, province, district_cn, district, false, new CityRepository.CityCallback() {
                    @Override
                    public void onCityFound(CityInfo city) {
                        AdReporter.report(StringDecoder.text(""), city.getCityCode());
                        ARouter.getInstance().build(Uri.parse(StringDecoder.text(""))).navigation();

                        CitySearchActivity.this.finish();
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        }
    }

    /**
     * isDone marks a final city, which is then returned, posted or saved like a hot city; any
     * other entry opens a deeper level instead.
     */
    private void onProvinceCitySelected(int position, String text) {
        StringDecoder.text("");
        String code = StringDecoder.text("") + (position) + StringDecoder.text("") + text;
        EventTracker.track(StringDecoder.text(""),
                StringDecoder.text(""),
                StringDecoder.text(""));
        if (cityList.get(position).isDone()) {
            ActionLogger.log(StringDecoder.text(""));
            if (isPickingResult) {
                String cityName = cityList.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(RESULT_NAME_KEY, cityName);
                setResult(2, intent);
                CitySearchActivity.this.finish();
            } else {
                if (!TextUtils.isEmpty(autoLocateKey)) {
                    LiveEventHub.getInstance().getEvent(StringDecoder.text("")).setValue(cityList.get(position));
                    finish();
                    return;
                }

                //保存创建城市
                String cityCode = cityList.get(position).getCityCode();
                String province = cityList.get(position).getProvince();
                String district_cn = cityList.get(position).getDistrict_cn();
                String district = cityList.get(position).getName__cn();

                CityRepository.getInstance(ActivityUtils.getInstance().getContext()).saveCityInBackground(cityCode, province, district_cn, district, false, new CityRepository.CityCallback() {
                    @Override
                    public void onCityFound(CityInfo city) {
                        AdReporter.report(StringDecoder.text(""), city.getCityCode());
                        // The check keeps substring safe: a non-empty name has at least one
                        // character, so for "ABC" the value sent is "C".
                        if (!TextUtils.isEmpty(district)) {
                            EventTracker.track(StringDecoder.text(""),
                                    StringDecoder.text(""),
                                    StringDecoder.text(""),
                                    StringDecoder.text(""),
                                    StringDecoder.text(isSearchMode ? "" : ""),
                                    StringDecoder.text(""), district.substring(district.length() - 1));
                        }
                        ARouter.getInstance().build(Uri.parse(StringDecoder.text(""))).navigation();

                        CitySearchActivity.this.finish();
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        } else {
            // The title is set before the load, and the observer that receives the result pushes
            // the old level with currentProvince.
            String provinceStr = text;
            provinceTextView.setText(provinceStr);

            // The text is matched against fixed names, the first by containment and the rest by
            // exact match; a match loads that region's cities, anything else runs a city search.
            // Either result arrives through one of the pair observers.
            if (provinceStr.contains(StringDecoder.text("")) ||
                    provinceStr.equals(StringDecoder.text("")) ||
                    provinceStr.equals(StringDecoder.text("")) ||
                    provinceStr.equals(StringDecoder.text(""))
                    || provinceStr.equals(StringDecoder.text(""))
                    || provinceStr.equals(StringDecoder.text(""))) {
                searchViewModel.loadProvinceCities(provinceStr);
            } else {
                searchViewModel.searchCity(provinceStr);
            }
        }

    }

    private void onSearchResultSelected(int position, String text) {

        // Here autoLocateKey is checked before isPickingResult, so a city is posted when both are
        // set; the hot and province handlers check them in the opposite order.
        if (!TextUtils.isEmpty(autoLocateKey)) {
            LiveEventHub.getInstance().getEvent(StringDecoder.text("")).setValue(searchResultList.get(position));
            finish();
            return;
        }

        StringDecoder.text("");
        String code = StringDecoder.text("") + (position) + StringDecoder.text("") + text;

        //保存创建城市
        String cityCode = searchResultList.get(position).getCityCode();
        String province = searchResultList.get(position).getProvince();
        String district_cn = searchResultList.get(position).getDistrict_cn();
        String district = searchResultList.get(position).getName__cn();

        if (isPickingResult) {
            String cityName = district;
            Intent intent = new Intent();
            intent.putExtra(RESULT_NAME_KEY, cityName);
            setResult(2, intent);
            CitySearchActivity.this.finish();
        } else {
            // As with the other selections, the activity finishes only after a successful save.
            CityRepository.getInstance(ActivityUtils.getInstance().getContext()).saveCityInBackground(cityCode, province, district_cn, district, false, new CityRepository.CityCallback() {
                        @Override
                        public void onCityFound(CityInfo city) {
                            AdReporter.report(StringDecoder.text(""), city.getCityCode());
                            ARouter.getInstance().build(Uri.parse(StringDecoder.text(""))).navigation();

                            CitySearchActivity.this.finish();
                        }

                        @Override
                        public void onError(String error) {

                        }
                    }
            );
        }
    }

    /**
     * The permission callback is registered with this activity before navigating, and the Integer
     * it later receives goes to onLocatePermissionResult. The extras pass the tip flag and a value
     * chosen by isSearchMode.
     */
    public final void navigateToCityList(boolean showTip) {
        AdReporter.registerListener(StringDecoder.text(""), this, (result) -> {
            onLocatePermissionResult(result);
        });

        ARouter.getInstance()
                .build(StringDecoder.text(""))
                .withBoolean(StringDecoder.text(""), showTip)
                .withString(StringDecoder.text(""), StringDecoder.text(isSearchMode ? "" : ""))
                .navigation();
    }

    /**
     * The back text shows only when more than one level is stacked and hideBack is false; for
     * example, size 2 with false shows it, while size 1 or true hides it.
     */
    public final void updateBackButton(boolean hideBack) {
        if (backTextView != null) {
            if (cityStack.size() > 1 && !hideBack) {
                backTextView.setVisibility(View.VISIBLE);
            } else {
                backTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The hint group is shown only when both the hot list and the province list are non-empty, and
     * each adapter already exists.
     */
    public final void updateHotVisibility() {
        if (hotAdapter != null && hotCityList != null && hotCityList.size() > 0) {
            if (provinceAdapter != null && cityList != null && cityList.size() > 0) {
                hintGroup.setVisibility(View.VISIBLE);
            } else {
                hintGroup.setVisibility(View.GONE);
            }
        } else {
            hintGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored, so callers can pass a view that may not be set yet.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            KeyboardHelper.hide(this, view);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated panel is cached here and later calls
     * reuse it.
     */
    public final void ensureEmptyPanel() {
        if (emptyPanel == null) {
            emptyPanel = (LinearLayout) errorViewStub.inflate();
        }
    }

    public final void showEmptyPanel() {
        ensureEmptyPanel();
        emptyPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Even hiding inflates the stub on first use, so the panel exists from the first non-empty
     * search onward.
     */
    public final void hideEmptyPanel() {
        ensureEmptyPanel();
        emptyPanel.setVisibility(View.GONE);
    }

}
