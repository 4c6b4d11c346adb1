/*
 * Provides asynchronous access to a user's saved city records and to a bundled city lookup
 * database, reporting results through two callback interfaces. Most public methods build an RxJava
 * Observable whose subscribe body runs on the io scheduler, and its observer runs on the Android
 * main thread. The subscribe body calls either a DAO from CityDatabase for saved cities or a
 * SQLiteDatabase from openDatabase for the bundled data. The observer forwards the one emitted
 * value, or the error's toString, to the callback. openDatabase copies the bundled database from
 * assets into app storage on first use, and the stored context serves the DAO, assets and toasts.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 城市数据仓库
 * 封装城市信息的数据库操作，通过回调接口返回结果
 */
public class CityRepository {

    /**
     * Lazily created singleton. getInstance assigns it once, and every later call returns that
     * object whatever context is passed.
     */
    public static CityRepository instance;
    public static final String tag;
    /**
     * File name appended to the package-specific directory in openDatabase. Whether a file with
     * this name already exists there decides whether the asset copy runs.
     */
    public String dbName = StringDecoder.decode("");
    /**
     * Supplies the package name and assets for openDatabase, the DAO lookup, and the context for
     * debug toasts. It must be non-null before any database method runs.
     */
    public Context context;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        tag = StringDecoder.decode("");
    }

    /**
     * Single-record results arrive on the main thread. onError receives the failing Throwable's
     * toString.
     */
    public interface CityCallback {
        void onCityFound(CityInfo city);
        void onError(String error);
    }

    /**
     * List results arrive on the main thread. onError receives an exception's text, or a fixed
     * message when queryCitiesWithProvince finds no rows.
     */
    public interface CityListCallback {
        void onSuccess(List<CityInfo> cities);
        void onError(String error);
    }

    /**
     * Only stores the context. No database is opened until a query or write needs one.
     */
    public CityRepository(Context context) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.context = context;
    }

    /**
     * Double-checked locking on the class. The context from the first call is the one kept for the
     * lifetime of the instance.
     */
    public static CityRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null) {
                    instance = new CityRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存或更新城市信息（异步）
     * id 为 1 的记录存在时更新该记录，否则新增或按名称更新
     *
     * @param cityCode 城市编码
     * @param provinceName 省份名称
     * @param districtName 区域名称
     * @param cityName 城市名称
     * @param enableAlert 是否启用提醒
     * @param callback 回调接口
     */
    public void saveOrUpdateCityAsync(String cityCode, String provinceName, String districtName,
                                      String cityName, Boolean enableAlert, CityCallback callback) {
        // The record with id 1 gets special handling. If it exists, its fields are overwritten
        // with the new values in place; otherwise the normal name-based insert or update path
        // runs. Either way the callback receives a new, empty CityInfo rather than the saved
        // record, so it only signals completion.
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo simpleCity = findCityById(1);
                if (simpleCity != null) {
                    updateCityRecord(simpleCity, cityCode, provinceName, districtName, cityName, enableAlert);
                } else {
                    // insertOrUpdateCity returns null when ten cities are already saved. That null
                    // is ignored here, so onCityFound still fires with an empty object even though
                    // nothing was written.
                    insertOrUpdateCity(cityCode, provinceName, districtName, cityName, enableAlert);
                }
                // No onComplete is emitted. The observer reacts only to onNext and onError, and
                // its onComplete is empty anyway.
                emitter.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {
                        deliverCity(cityInfo);
                    }

                    // Runs on the main thread because of observeOn, so the callback may touch UI
                    // directly.
                    public void deliverCity(@NonNull CityInfo cityInfo) {
                        if (callback != null) {
                            callback.onCityFound(cityInfo);
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // An exception thrown by a DAO call inside subscribe reaches here through
                    // Observable.create. The callback gets its text, and debug builds also show a
                    // toast.
                    @Override
                    public void onError(Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (DebugUtils.isDebug()) {
                            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads from the bundled database, not the DAO. Each row yields a CityInfo with only the
     * province set. If no database handle is obtained or the query returns no rows, the callback's
     * onSuccess still fires, with an empty list.
     */
    public void loadProvinces(CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
                List<CityInfo> cityList = new ArrayList<>();
                SQLiteDatabase db = openDatabase();
                if (null != db) {
                    // The query takes no bind arguments.
                    Cursor cursor = db.rawQuery(StringDecoder.decode(""), null);
                    // moveToFirst returns false for an empty result, which skips the do-while loop
                    // entirely.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String provinceName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo city = new CityInfo();
                            city.setProvince(provinceName);
                            cityList.add(city);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                }
                // Emitted whether or not a database handle was obtained, so the callback always
                // gets a list.
                emitter.onNext(cityList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(@NonNull List<CityInfo> cityInfoList) {
                        deliverCities(cityInfoList);
                    }

                    public void deliverCities(@NonNull List<CityInfo> cityInfoList) {
                        if (callback != null) {
                            callback.onSuccess(cityInfoList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The array supplies the bind arguments for the query's placeholders, in order. Its length
     * must match the number of placeholders in the SQL, or rawQuery throws and the callback's
     * onError runs. Each row fills code, Chinese name, district and province.
     */
    public void queryCitiesWithProvince(String[] districtNames, CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cityList = new ArrayList<>();
                SQLiteDatabase db = openDatabase();
                if (null != db) {
                    Cursor cursor = db.rawQuery(StringDecoder.decode(""), districtNames);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String cityCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String cityNameCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String districtCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String provinceCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCityCode(cityCode);
                            cityInfo.setName__cn(cityNameCn);
                            cityInfo.setDistrict_cn(districtCn);
                            cityInfo.setProvince(provinceCn);
                            cityList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    // The list is emitted only inside the non-null database branch.
                    emitter.onNext(cityList);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cityInfoList) {
                        deliverCities(cityInfoList);
                    }

                    public void deliverCities(List<CityInfo> cityInfoList) {
                        // Unlike the other list queries, an empty result is reported through
                        // onError with a fixed message instead of onSuccess with an empty list.
                        if (cityInfoList != null && cityInfoList.size() > 0) {
                            if (callback != null) {
                                callback.onSuccess(cityInfoList);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(StringDecoder.decode(""));
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The array supplies bind arguments for the query. Only the district name is copied into each
     * CityInfo, so the other fields stay at their defaults.
     */
    public void queryCitiesByDistricts(String[] districtCodes, CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cityList = new ArrayList<>();
                SQLiteDatabase db = openDatabase();
                if (null != db) {
                    Cursor cursor = db.rawQuery(StringDecoder.decode(""), districtCodes);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String districtNameCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setDistrict_cn(districtNameCn);
                            cityList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    emitter.onNext(cityList);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cityInfoList) {
                        deliverCities(cityInfoList);
                    }

                    public void deliverCities(List<CityInfo> cityInfoList) {
                        if (callback != null) {
                            callback.onSuccess(cityInfoList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The record is looked up by exact name through the DAO and then deleted as an entity. When no
     * record matches, nothing is emitted and the callback is never called, neither onCityFound nor
     * onError.
     */
    public void deleteCityAsync(String cityName, CityCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo city = CityRepository.this.findCityByName(cityName);
                if (city != null) {
                    deleteCity(city);
                    // A new empty CityInfo is emitted only as a completion signal, not the deleted
                    // record.
                    emitter.onNext(new CityInfo());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {
                        deliverCity(cityInfo);
                    }

                    public void deliverCity(@NonNull CityInfo cityInfo) {
                        if (callback != null) {
                            callback.onCityFound(cityInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (DebugUtils.isDebug()) {
                            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Looks up a saved city by code and saves its own stored fields again with the new alert flag.
     * The save runs as a separate Observable, so the callback gets the found record while that
     * save may still be in progress. If no record has the code, nothing is emitted.
     */
    public void syncCityByCode(String cityCode, Boolean enableAlert, CityCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo cityInfo = findCityByCode(cityCode);
                if (cityInfo != null) {
                    String code = cityInfo.getCityCode();
                    String districtName = cityInfo.getDistrict_cn();
                    String provinceName = cityInfo.getProvince();
                    String cityName = cityInfo.getName__cn();
                    // The null callback means the result of this nested save, including a refusal
                    // when ten cities are stored, is not reported. insertOrUpdateCity matches by
                    // name, so the record found by code is normally the one updated.
                    saveCityInBackground(code, provinceName, districtName, cityName, enableAlert, null);
                    emitter.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {
                        deliverCity(cityInfo);
                    }

                    public void deliverCity(@NonNull CityInfo cityInfo) {
                        if (callback != null) {
                            callback.onCityFound(cityInfo);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (DebugUtils.isDebug()) {
                            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Maps rows the same way as queryCitiesWithProvince, but marks every entry done. An empty
     * result goes to onSuccess as an empty list.
     */
    public void queryDoneCities(String[] queryParams, CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                List<CityInfo> cityList = new ArrayList<>();
                SQLiteDatabase db = openDatabase();
                if (null != db) {
                    Cursor cursor = db.rawQuery(StringDecoder.decode(""), queryParams);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String cityCode = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String cityNameCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String districtCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String provinceCn = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCityCode(cityCode);
                            cityInfo.setName__cn(cityNameCn);
                            cityInfo.setDistrict_cn(districtCn);
                            cityInfo.setProvince(provinceCn);
                            cityInfo.setDone(true);
                            cityList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    emitter.onNext(cityList);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cityInfoList) {
                        deliverCities(cityInfoList);
                    }

                    public void deliverCities(List<CityInfo> cityInfoList) {
                        if (callback != null) {
                            callback.onSuccess(cityInfoList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Not built on RxJava. There is no observeOn here, so the callback runs on whatever thread
     * DelayUtils.execute runs the lambda on.
     */
    public void loadCitiesAsync(CityListCallback callback) {
        DelayUtils.execute(() -> deliverAllCities(callback));
    }

    /**
     * A null list from the DAO means the callback is not called at all. An empty list is still
     * passed to onSuccess.
     */
    private void deliverAllCities(CityListCallback callback) {
        List<CityInfo> cityInfoList = fetchAllCities();
        if (callback != null && cityInfoList != null) {
            callback.onSuccess(cityInfoList);
        }
    }

    /**
     * The observer ignores both the result and any error, so a failed page update is dropped
     * silently and nothing is reported to the caller.
     */
    public void savePageAsync(int pageType, String cityCode) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CityInfo> emitter) {
                CityRepository.savePage(CityRepository.this, pageType, cityCode);
                emitter.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {
                        deliverCity(cityInfo);
                    }

                    public void deliverCity(@NonNull CityInfo cityInfo) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The name update is matched by code. Afterwards all saved cities are reloaded, so the
     * callback sees the full list, not just the changed record. A null reload is replaced by an
     * empty list so onSuccess always receives a list.
     */
    public void refreshCities(String code, String provinceName, String districtName,
                              String cityName, CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> emitter) {
                CityRepository.updateCityNames(CityRepository.this, code, provinceName, districtName, cityName);
                List<CityInfo> cityList = CityRepository.loadAllCities(CityRepository.this);
                if (cityList != null) {
                    emitter.onNext(cityList);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<CityInfo> cityInfoList) {
                        deliverCities(cityInfoList);
                    }

                    public void deliverCities(@NonNull List<CityInfo> cityInfoList) {
                        if (callback != null) {
                            callback.onSuccess(cityInfoList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (DebugUtils.isDebug()) {
                            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * When upsertCity returns null because ten cities are already saved, nothing is emitted. In
     * that case the callback gets neither onCityFound nor onError; the only feedback is the toast
     * shown inside insertOrUpdateCity.
     */
    public void saveCityInBackground(String code, String provinceName, String districtName,
                                     String cityName, Boolean enableAlert, final CityCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                CityInfo cityInfo = CityRepository.upsertCity(CityRepository.this, code, provinceName, districtName, cityName, enableAlert);
                if (cityInfo != null) {
                    emitter.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {
                        deliverCity(cityInfo);
                    }

                    public void deliverCity(@NonNull CityInfo cityInfo) {
                        if (callback != null) {
                            callback.onCityFound(cityInfo);
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (DebugUtils.isDebug()) {
                            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Synchronized on the instance, so two io threads cannot both see the file missing and copy
     * the asset at the same time. Each call returns a new database handle opened on the copied
     * file.
     */
    public SQLiteDatabase openDatabase() {
        synchronized (this) {
            String databaseFilename = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("") + dbName;
            File dbFile = new File(databaseFilename);
            AssetManager assets = context.getAssets();
            StringDecoder.decode("");
            // 数据库文件不存在时从 assets 复制一份
            if (!(dbFile.exists())) {
                StringDecoder.decode("");
                // try-with-resources closes the sink, the source and the asset stream in reverse
                // order. Closing the buffered sink flushes its remaining bytes to the file.
                try (InputStream is = assets.open(StringDecoder.decode(""));
                     Source source = Okio.source(is);
                     BufferedSink bufferedSink = Okio.buffer(Okio.sink(new FileOutputStream(databaseFilename)))) {
                    bufferedSink.writeAll(source);
                    StringDecoder.decode("");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            StringDecoder.decode("");
            // openOrCreateDatabase creates an empty database if no file exists at the path, for
            // example when the copy above failed before the file was created.
            return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
        }
    }

    /**
     * This and the following static helpers take the repository explicitly and delegate unchanged
     * to the matching instance method. The anonymous subscribers call them with
     * CityRepository.this.
     */
    public static CityInfo upsertCity(CityRepository repository, String code, String provinceName, String districtName, String cityName, Boolean enableAlert) {
        return repository.insertOrUpdateCity(code, provinceName, districtName, cityName, enableAlert);
    }

    public static void savePage(CityRepository repository, int pageType, String cityCode) {
        repository.saveCityPage(pageType, cityCode);
    }

    public static void updateCityNames(CityRepository repository, String cityCode, String provinceName, String districtName, String cityName) {
        repository.writeCityNames(cityCode, provinceName, districtName, cityName);
    }

    /**
     * Returns a raw List. Callers such as refreshCities treat it as a list of CityInfo.
     */
    public static List loadAllCities(CityRepository repository) {
        return repository.fetchAllCities();
    }

    public static void updateExistingCity(CityRepository repository, CityInfo cityInfo, String cityCode, String provinceName, String districtName, String cityName, Boolean enableAlert) {
        repository.updateCityRecord(cityInfo, cityCode, provinceName, districtName, cityName, enableAlert);
    }

    public static void removeCity(CityRepository repository, CityInfo cityInfo) {
        repository.deleteCity(cityInfo);
    }

    public static CityInfo findCityByCodeChecked(CityRepository repository, String cityCode) {
        return repository.findCityByCode(cityCode);
    }

    public static CityInfo findCityByNameStatic(CityRepository repository, String cityName) {
        return repository.findCityByName(cityName);
    }

    /**
     * Exposes the stored context, which is the one from the first getInstance call when the
     * singleton is used.
     */
    public static Context getContext(CityRepository repository) {
        Context context = repository.context;
        return context;
    }

    /**
     * Upserts a saved city by name. If there is no name match and ten or more records already
     * exist, it shows a toast and returns null without writing. Otherwise a new record gets pid
     * set to one more than the largest uid stored, or 1 when the table is empty, and an existing
     * record has its fields overwritten. Returns the inserted or updated entity.
     */
    public final CityInfo insertOrUpdateCity(String cityCode, String provinceName, String districtName,
                                             String cityName, Boolean enableAlert) {
        // Stays 1 when the table is empty or getAll returns null.
        int nextId = 1;
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        List<CityInfo> cityInfoList = cityInfoDao.getAll();
        CityInfo city = cityInfoDao.findByName(cityName);
        if (cityInfoList != null && cityInfoList.size() > 0) {
            // 已保存的城市超过 9 个时不再添加
            if (city == null && cityInfoList.size() > 9) {
                // Uses the context from ActivityUtils rather than the repository's, and runs on
                // the caller's thread, which is the io thread when called from an Observable.
                ToastUtils.showSingleToast(ActivityUtils.getInstance().getContext(), StringDecoder.decode(""));
                return null;
            } else {
                // Computes max uid plus one. For uids 1, 3, 2: nextId goes 1 to 2, then to 4 on
                // uid 3, and stays 4 on uid 2 because 4 is greater than 2. The loop also runs when
                // a name match exists, where the result goes unused.
                for (int i = 0; i < cityInfoList.size(); i++) {
                    CityInfo cityInfo = cityInfoList.get(i);
                    int uid = cityInfo.getUid();
                    if (nextId <= uid) {
                        nextId = ++uid;
                    }
                }
            }
        }
        if (city == null) {
            city = new CityInfo();
            city.setProvince(provinceName);
            city.setCityCode(cityCode);
            city.setName__cn(cityName);
            city.setDistrict_cn(districtName);
            city.setRemind(enableAlert);
            // The computed value is stored as pid. uid is not set on this object here.
            city.setPid(nextId);
            cityInfoDao.insert(city);
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            // Updating keeps the existing ids of the record matched by name.
            city.setCityCode(cityCode);
            city.setName__cn(cityName);
            city.setDistrict_cn(districtName);
            city.setRemind(enableAlert);
            city.setProvince(provinceName);
            StringDecoder.decode("");
            StringDecoder.decode("");
            cityInfoDao.update(city);
        }
        return city;
    }

    /**
     * Returns the DAO result unchanged, or null when no saved city has this code.
     */
    public final CityInfo findCityByCode(String cityCode) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        CityInfo city = cityInfoDao.findByCode(cityCode);
        if (city != null) {
            return city;
        } else {
            return null;
        }
    }

    /**
     * Exact-name lookup returning null on no match. deleteCityAsync and insertOrUpdateCity both
     * depend on this to decide whether a city exists.
     */
    public final CityInfo findCityByName(String cityName) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        CityInfo city = cityInfoDao.findByName(cityName);
        if (city != null) {
            return city;
        } else {
            return null;
        }
    }

    /**
     * Looks up a record by id and returns null if none exists. saveOrUpdateCityAsync calls it with
     * 1.
     */
    public CityInfo findCityById(int cityId) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        CityInfo city = cityInfoDao.findById(cityId);
        if (city != null) {
            return city;
        } else {
            return null;
        }
    }

    public final void deleteCity(CityInfo cityInfo) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        cityInfoDao.delete(cityInfo);
    }

    /**
     * Updates the names of the record matched by code. The remind flag and page value are not
     * touched.
     */
    public final void writeCityNames(String cityCode, String provinceName, String districtName, String cityName) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        cityInfoDao.updateNames(cityCode, provinceName, districtName, cityName);
    }

    /**
     * Stores the page value against the record with this code.
     */
    public final void saveCityPage(int pageType, String cityCode) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        cityInfoDao.updatePage(pageType, cityCode);
    }

    /**
     * Mutates the passed object in place, then writes it back. All five fields are overwritten, so
     * the record keeps its ids while possibly taking on a different city's code and name.
     */
    public final void updateCityRecord(CityInfo cityInfo, String cityCode, String provinceName, String districtName,
                                       String cityName, Boolean enableAlert) {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        cityInfo.setCityCode(cityCode);
        cityInfo.setName__cn(cityName);
        cityInfo.setDistrict_cn(districtName);
        cityInfo.setRemind(enableAlert);
        cityInfo.setProvince(provinceName);
        cityInfoDao.update(cityInfo);
    }

    /**
     * Passes a null from getAll straight through. deliverAllCities then skips the callback, and
     * refreshCities substitutes an empty list.
     */
    public final List<CityInfo> fetchAllCities() {
        CityInfoDao cityInfoDao = CityDatabase.getInstance(context).cityInfoDao();
        List<CityInfo> cityInfoList = cityInfoDao.getAll();
        if (cityInfoList != null) {
            return cityInfoList;
        } else {
            return null;
        }
    }
}
