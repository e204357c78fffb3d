/*
 * Wraps one encrypted greenDAO database behind a lazily created singleton. It exposes create,
 * drop, insert, query and clear methods for cities, rental shops, advertisements, future switches,
 * return-branch search history and operation guide data. The open helper, DaoMaster and DaoSession
 * are static, shared by every caller, and built from the Context passed on the first getInstance
 * call. Most table methods first ensure their table exists, so a table can be dropped and then
 * used again without a separate schema step. Network payloads pass through Converter before
 * writing, and search history rows are de-duplicated and capped per phone number.
 */
package com.rental.persistencelib;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.soltevio.netmodule.bean.user.UserOperationGuideData;
import com.rental.persistencelib.bean.Advertise;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.bean.FutureSwitchData;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.persistencelib.bean.SelectReturnBranchSearchHistoryData;
import com.rental.persistencelib.dao.AdvertiseDao;
import com.rental.persistencelib.dao.CityDataDao;
import com.rental.persistencelib.dao.DaoMaster;
import com.rental.persistencelib.dao.DaoSession;
import com.rental.persistencelib.dao.FutureSwitchDataDao;
import com.rental.persistencelib.dao.OperateGuideDataDao;
import com.rental.persistencelib.dao.RentalShopDataDao;
import com.rental.persistencelib.dao.SelectReturnBranchSearchHistoryDataDao;
import com.rental.theme.view.data.PoiData;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {

    /**
     * File name of the database; cleanDatabase builds its path from this same value, so the two
     * stay in step.
     */
    private static final String DB_NAME = "hkr_db";
    private static final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
    private static final boolean ENCRYPTED = true;
    /**
     * Example: with a limit of 10, a phone number's eleventh entry causes its oldest row to be
     * deleted.
     */
    private static final int MAX_SAVEABLE_NUM_WITH_SELECT_BRANCH_HISTORY_TABLE = 10;// 搜索车点的历史记录表的最大存储数据量（作用于每个手机号之下 意味着总量更大）

    /**
     * Static, so they are shared across the process and outlive any single call; assigned in the
     * constructor and the lazy getters below.
     */
    private static DaoMaster.DevOpenHelper mDevOpenHelper;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private static DBManager mDbManager;
    /**
     * Holds the Context from the first getInstance call; contexts passed on later calls are
     * ignored.
     */
    private Context context;

    private DBManager(Context context) {
        this.context = context;
        // The helper must be assigned before getDaoMaster runs, because getDaoMaster opens the
        // writable database through it.
        mDevOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        getDaoMaster();
        getDaoSession();
    }

    /**
     * Double-checked lazy creation. Only the first caller's Context builds the instance, and every
     * later call returns that instance whatever context it passes.
     */
    public static DBManager getInstance(Context context) {
        if (mDbManager == null) {
            synchronized (DBManager.class) {
                if (mDbManager == null) {
                    mDbManager = new DBManager(context);
                }
            }
        }
        return mDbManager;
    }

    /*
     * Deletes the database file of the app
     */
    public static void cleanDatabase(Context context) {
        // The path is built from the package name and DB_NAME under the app's databases directory.
        // The boolean result of delete is ignored, so a missing file goes unreported.
        File dbFile = new File("/data/data/" + context.getPackageName() + "/databases/" + DB_NAME);
        dbFile.delete(); // 删除原来的DB
    }

    private Database getReadableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            getInstance(context);
        }
        return mDevOpenHelper.getEncryptedReadableDb(DB_PASSWORD);
    }

    /**
     * Falls back to getInstance when no helper exists yet, then opens the database with
     * DB_PASSWORD. The init and remove methods for each table go through here.
     */
    private Database getWritableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            getInstance(context);
        }
        return mDevOpenHelper.getEncryptedWritableDb(DB_PASSWORD);
    }

    /**
     * Builds the DaoMaster once over the writable database; getDaoSession depends on it, and the
     * constructor calls this first.
     */
    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            synchronized (DBManager.class) {
                if (mDaoMaster == null) {
                    mDaoMaster = new DaoMaster(getWritableDatabase(context));
                }
            }
        }
        return mDaoMaster;
    }

    /**
     * Returns the shared session, and every DAO below is taken from it, so all callers work
     * through the same session.
     */
    private DaoSession getDaoSession() {
        if (mDaoSession == null) {
            synchronized (DBManager.class) {
                mDaoSession = getDaoMaster().newSession();
            }
        }
        return mDaoSession;
    }


    // 以下是有关各表的方法：

    // CityTable
    private void initCityTable() {
        // The true flag creates the table only if it is missing. This lets the method run before
        // every operation without error, and it recreates the table after removeCityTable.
        CityDataDao.createTable(getWritableDatabase(context), true);
    }

    public void removeCityTable() {
        // The true flag drops the table only if it exists; the next city method that calls
        // initCityTable recreates it empty.
        CityDataDao.dropTable(getWritableDatabase(context), true);
    }

    public void insertCity(CityData data) {
        initCityTable();
        DaoSession session = getDaoSession();
        // insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
        session.getCityDataDao().insertOrReplace(data);
    }

    public void insertCityList(List<CityData> list) {
        initCityTable();
        // A null or empty list is skipped after the table is ensured; otherwise the whole list is
        // written in one transaction.
        if (list!=null && !list.isEmpty()) {
            DaoSession session = getDaoSession();
            session.getCityDataDao().insertOrReplaceInTx(list);
        }
    }

    public List<CityData> queryCityList() {
        initCityTable();
        DaoSession session = getDaoSession();
        // Cities come back ordered by the Sort column, lowest first.
        return session.getCityDataDao().queryBuilder().orderAsc(CityDataDao.Properties.Sort).list();
    }

    public void clearAllCity() {
        initCityTable();
        DaoSession session = getDaoSession();
        session.getCityDataDao().deleteAll();
    }

    public CityData queryCityById(String cityId) {
        DaoSession session = getDaoSession();
        // Precondition: the city table must already exist, since this method does not call
        // initCityTable.
        QueryBuilder<CityData> queryBuilder = session.getCityDataDao().queryBuilder().where(CityDataDao.Properties.Id.eq(cityId));
        // Returns the first match, or null when no city has this id.
        if (queryBuilder.list()!=null && !queryBuilder.list().isEmpty()) {
            return queryBuilder.list().get(0);
        }
        return null;
    }

    // RentalShopTable
    private void initRentalShopTable() {
        RentalShopDataDao.createTable(getWritableDatabase(context), true);
    }

    public void removeRentalShopTable() {
        RentalShopDataDao.dropTable(getWritableDatabase(context), true);
    }

    public void insertRentalShopList(List<RentalShopBaseDataList.PayloadBean> list) {
        initRentalShopTable();
        if (list!=null && !list.isEmpty()) {
            DaoSession session = getDaoSession();
            // Payloads are converted first, so rail and tag lists become JSON text. The true
            // argument lets greenDAO write assigned keys back into the entities, and the batch
            // runs in one transaction.
            session.getRentalShopDataDao().insertOrReplaceInTx(Converter.convertRentalShopData(list), true);
        }
    }

    /*
     * 获取指定城市的门店列表【从DB】
     */
    public List<RentalShopData> queryRentalShopListByCityId(String cityId) {
        initRentalShopTable();
        DaoSession session = getDaoSession();
        QueryBuilder<RentalShopData> queryBuilder = session.getRentalShopDataDao().queryBuilder();
        // A null or empty cityId returns every stored shop rather than none.
        if (TextUtils.isEmpty(cityId)) { // if the cityId has no value
            return queryBuilder.list();
        }
        return queryBuilder.where(RentalShopDataDao.Properties.CityId.eq(cityId)).list();
    }

    public void clearAllRentalShop() {
        initRentalShopTable();
        DaoSession session = getDaoSession();
        session.getRentalShopDataDao().deleteAll();
    }

    public RentalShopData queryRentalShopById(String rentalShopId) {
        initRentalShopTable();
        // Same first-or-null lookup as queryCityById, keyed by the Id that Converter fills from
        // rentalShopId.
        QueryBuilder<RentalShopData> queryBuilder = getDaoSession().getRentalShopDataDao().queryBuilder().where(RentalShopDataDao.Properties.Id.eq(rentalShopId));
        if (queryBuilder.list()!=null && !queryBuilder.list().isEmpty()) {
            return queryBuilder.list().get(0);
        }
        return null;
    }

    // AdvertiseTable
    private void initAdvertiseTable() {
        AdvertiseDao.createTable(getWritableDatabase(context), true);
    }

    public void removeAdvertiseTable() {
        AdvertiseDao.dropTable(getWritableDatabase(context), true);
    }

    public void insertAdvertiseList(List<Advertise> list) {
        initAdvertiseTable();
        if (list!=null && !list.isEmpty()) {
            getDaoSession().getAdvertiseDao().insertOrReplaceInTx(list);
        }
    }

    public List<Advertise> queryAdvertiseListByCityIdAndStatus(String cityId, String status) {
        initAdvertiseTable();
        DaoSession session = getDaoSession();
        QueryBuilder<Advertise> queryBuilder = session.getAdvertiseDao().queryBuilder();
        // Both cityId and status must match. Results come with the highest Sort first, the reverse
        // of the city list order.
        return queryBuilder.where(queryBuilder.and(AdvertiseDao.Properties.CityId.eq(cityId), AdvertiseDao.Properties.Status.eq(status))).orderDesc(AdvertiseDao.Properties.Sort).list();
    }

    public void clearAdvertise() {
        initAdvertiseTable();
        getDaoSession().getAdvertiseDao().deleteAll();
    }

    // FutureSwitchTable
    private void initFutureSwitchTable() {
        FutureSwitchDataDao.createTable(getWritableDatabase(context), true);
    }

    public void removeFutureSwitchTable() {
        FutureSwitchDataDao.dropTable(getWritableDatabase(context), true);
    }

    public void insertFutureSwitchList(List<FutureSwitch.PayloadBean> list) {
        initFutureSwitchTable();
        if (list!=null && !list.isEmpty()) {
            DaoSession session = getDaoSession();
            // Writes one row per payload in a single transaction; rows for cities missing from the
            // list are left in place.
            session.getFutureSwitchDataDao().insertOrReplaceInTx(Converter.convertFutureSwitchData(list));
        }
    }

    public FutureSwitchData queryFutureSwitchByCityId(String cityId) {
        initFutureSwitchTable();
        DaoSession session = getDaoSession();
        // Returns the first row for the city, or null when no switches are stored for it.
        QueryBuilder<FutureSwitchData> queryBuilder = session.getFutureSwitchDataDao().queryBuilder().where(FutureSwitchDataDao.Properties.CityId.eq(cityId));
        if (queryBuilder.list()!=null && !queryBuilder.list().isEmpty()) {
            return queryBuilder.list().get(0);
        }
        return null;
    }

    public void clearAllFutureSwitch() {
        initFutureSwitchTable();
        DaoSession session = getDaoSession();
        session.getFutureSwitchDataDao().deleteAll();
    }

    // SelectReturnBranchSearchHistoryTable
    private void initSelectReturnBranchSearchHistoryTable() {
        SelectReturnBranchSearchHistoryDataDao.createTable(getWritableDatabase(context), true);
    }

    public void removeSelectReturnBranchSearchHistoryTable() {
        SelectReturnBranchSearchHistoryDataDao.dropTable(getWritableDatabase(context), true);
    }

    // save the select data while choosing the return branch
    public void insertSelectReturnBranchSearchHistory(PoiData poiData, String phoneNumber) {
        initSelectReturnBranchSearchHistoryTable();
        // Nothing is written when poiData is null or phoneNumber is null or empty, though the
        // table is still created.
        if (poiData!=null && !TextUtils.isEmpty(phoneNumber)) {
            SelectReturnBranchSearchHistoryDataDao selectReturnBranchSearchHistoryDataDao = getDaoSession().getSelectReturnBranchSearchHistoryDataDao();
            // 如果表中已存在相同的地址 则删除原来已有的记录
            QueryBuilder<SelectReturnBranchSearchHistoryData> originQueryBuilder = selectReturnBranchSearchHistoryDataDao.queryBuilder();
            // The where clause ANDs name, phone number and address, so only an exact repeat of the
            // same place for the same user is matched.
            QueryBuilder<SelectReturnBranchSearchHistoryData> originQueryBuilder_ = selectReturnBranchSearchHistoryDataDao.queryBuilder().where(originQueryBuilder.and(SelectReturnBranchSearchHistoryDataDao.Properties.PoiName.eq(poiData.getName()), SelectReturnBranchSearchHistoryDataDao.Properties.PhoneNumber.eq(phoneNumber)), SelectReturnBranchSearchHistoryDataDao.Properties.PoiAddress.eq(poiData.getAddress())).orderDesc(SelectReturnBranchSearchHistoryDataDao.Properties.Id);
            // The old copy is deleted before the insert, so a place chosen again is stored once,
            // as a new row.
            if (originQueryBuilder_.buildCount().count()>0L) { // if there are origin data related with the new
                originQueryBuilder_.buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Inserted after the duplicate delete and before trimming, so the new entry counts
            // toward the limit.
            selectReturnBranchSearchHistoryDataDao.insertOrReplace(Converter.convertSelectReturnBranchSearchHistory(poiData, phoneNumber));
            // 确保表中不超量数据
            for (long count = selectReturnBranchSearchHistoryDataDao.queryBuilder().where(SelectReturnBranchSearchHistoryDataDao.Properties.PhoneNumber.eq(phoneNumber)).buildCount().count(); count>MAX_SAVEABLE_NUM_WITH_SELECT_BRANCH_HISTORY_TABLE; count--) {
                // 求出最后一条数据的主键值
                List<SelectReturnBranchSearchHistoryData> validetedList = selectReturnBranchSearchHistoryDataDao.queryBuilder().where(SelectReturnBranchSearchHistoryDataDao.Properties.PhoneNumber.eq(phoneNumber)).orderDesc(SelectReturnBranchSearchHistoryDataDao.Properties.Id).list();
                // The list is ordered by Id descending, so its last element is the row with this
                // phone number's lowest Id, which is deleted. Example: with 12 rows the loop runs
                // for counts 12 and 11, deletes the two lowest Ids, and stops at 10.
                long pk = selectReturnBranchSearchHistoryDataDao.getKey(validetedList.get(validetedList.size()-1));
                // 删除主键值对应的那条数据
                selectReturnBranchSearchHistoryDataDao.deleteByKey(pk);
            }
        }
    }

    public List<BaseSlideListItemData> querySelectReturnBranchSearchHistoryList(String phoneNumber) {
        initSelectReturnBranchSearchHistoryTable();
        // Rows come highest Id first. An empty result becomes null through Converter rather than
        // an empty list.
        return Converter.convertSelectReturnBranchSearchHistory(getDaoSession().getSelectReturnBranchSearchHistoryDataDao().queryBuilder().where(SelectReturnBranchSearchHistoryDataDao.Properties.PhoneNumber.eq(phoneNumber)).orderDesc(SelectReturnBranchSearchHistoryDataDao.Properties.Id).list());
    }

    public void clearSelectReturnBranchSearchHistory(String phoneNumber) {
        initSelectReturnBranchSearchHistoryTable();
        // Deletes only this phone number's rows. The bulk delete leaves any entities already
        // loaded through the session attached.
        getDaoSession().getSelectReturnBranchSearchHistoryDataDao().queryBuilder().where(SelectReturnBranchSearchHistoryDataDao.Properties.PhoneNumber.eq(phoneNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void clearAllSelectReturnBranchSearchHistory() {
        initSelectReturnBranchSearchHistoryTable();
        // Removes the history for every phone number at once.
        getDaoSession().getSelectReturnBranchSearchHistoryDataDao().deleteAll();
    }

    // OperateGuideTable
    private void initOperateGuideTable() {
        OperateGuideDataDao.createTable(getWritableDatabase(context), true);
    }

    public void removeOperateGuideTable() {
        OperateGuideDataDao.dropTable(getWritableDatabase(context), true);
    }

    /*
     * 存储OperateGuideData到DB【请直接调用】
     */
    public void insertOperateGuideData(OperateGuideData operateGuideData) {
        // Keeps one guide row. When a row exists, the new values are copied onto it, so it keeps
        // its key and is replaced in place. Otherwise the given object is inserted as is. A null
        // argument returns after the table is ensured.
        initOperateGuideTable();
        if (operateGuideData==null) {
            return;
        }
        // queryOperateGuide returns the first row, so updates land on that row.
        OperateGuideData originOperateGuideData = queryOperateGuide();
        if (originOperateGuideData!=null) { // if there is data
            originOperateGuideData.setGoHintForRental(operateGuideData.getGoHintForRental());
            originOperateGuideData.setMapMarkOperationUrlForRental(operateGuideData.getMapMarkOperationUrlForRental());
            originOperateGuideData.setReturnCourseHint(operateGuideData.getReturnCourseHint());
            originOperateGuideData.setServiceHint(operateGuideData.getServiceHint());
            originOperateGuideData.setUsingVehicleOperationUrlForRental(operateGuideData.getUsingVehicleOperationUrlForRental());
            originOperateGuideData.setWaitingTakeVehicleOperationUrlForRental(operateGuideData.getWaitingTakeVehicleOperationUrlForRental());
            originOperateGuideData.setWaitingTakeVehicleOperationHintWithHelpForRental(operateGuideData.getWaitingTakeVehicleOperationHintWithHelpForRental());
            originOperateGuideData.setVehicleListPageReturnImg(operateGuideData.getVehicleListPageReturnImg());
            originOperateGuideData.setVehicleConfirmPageRefreshImg(operateGuideData.getVehicleConfirmPageRefreshImg());
            originOperateGuideData.setDestinationMapPageImg(operateGuideData.getDestinationMapPageImg());
            originOperateGuideData.setVehicleReturnHintOne(operateGuideData.getVehicleReturnHintOne());
            originOperateGuideData.setVehicleReturnHintTwo(operateGuideData.getVehicleReturnHintTwo());
            originOperateGuideData.setVehicleReturnHintThree(operateGuideData.getVehicleReturnHintThree());
            originOperateGuideData.setVehicleReturnHintFour(operateGuideData.getVehicleReturnHintFour());
            originOperateGuideData.setVehicleReturnHintFive(operateGuideData.getVehicleReturnHintFive());
            // All fifteen fields are copied, so a null in the new data clears the stored value.
            getDaoSession().getOperateGuideDataDao().insertOrReplaceInTx(originOperateGuideData);
        } else {
            getDaoSession().getOperateGuideDataDao().insertOrReplaceInTx(operateGuideData);
        }
    }

    /*
     * 将PayloadBean转换为OperateGuideData并保存到DB
     */
    public void insertOperateGuideData(UserOperationGuideData.PayloadBean payloadBean) {
        // Maps payload names onto stored names, such as mapGoHint to goHintForRental, mapImg to
        // mapMarkOperationUrlForRental and usingImg to usingVehicleOperationUrlForRental. It then
        // delegates, so the single-row update rule applies.
        initOperateGuideTable();
        if (payloadBean==null) {
            return;
        }
        OperateGuideData operateGuideData = new OperateGuideData();
        operateGuideData.setGoHintForRental(payloadBean.getMapGoHint());
        operateGuideData.setMapMarkOperationUrlForRental(payloadBean.getMapImg());
        operateGuideData.setReturnCourseHint(payloadBean.getReturnCourseHint());
        operateGuideData.setServiceHint(payloadBean.getServiceHint());
        operateGuideData.setUsingVehicleOperationUrlForRental(payloadBean.getUsingImg());
        operateGuideData.setWaitingTakeVehicleOperationUrlForRental(payloadBean.getWaitPickupCarImg());
        operateGuideData.setWaitingTakeVehicleOperationHintWithHelpForRental(payloadBean.getWaitPickupCarHint());
        operateGuideData.setVehicleListPageReturnImg(payloadBean.getVehicleListPageReturnImg());
        operateGuideData.setVehicleConfirmPageRefreshImg(payloadBean.getVehicleConfirmPageRefreshImg());
        operateGuideData.setDestinationMapPageImg(payloadBean.getDestinationMapPageImg());
        operateGuideData.setVehicleReturnHintOne(payloadBean.getVehicleReturnHintOne());
        operateGuideData.setVehicleReturnHintTwo(payloadBean.getVehicleReturnHintTwo());
        operateGuideData.setVehicleReturnHintThree(payloadBean.getVehicleReturnHintThree());
        operateGuideData.setVehicleReturnHintFour(payloadBean.getVehicleReturnHintFour());
        operateGuideData.setVehicleReturnHintFive(payloadBean.getVehicleReturnHintFive());
        insertOperateGuideData(operateGuideData);
    }

    public OperateGuideData queryOperateGuide() {
        initOperateGuideTable();
        DaoSession session = getDaoSession();
        QueryBuilder<OperateGuideData> queryBuilder = session.getOperateGuideDataDao().queryBuilder();
        // Returns the first row, or null when the table is empty; insertOperateGuideData updates
        // this same row once it exists.
        if (queryBuilder.list()!=null && !queryBuilder.list().isEmpty()) { // if there is data
            return queryBuilder.list().get(0);
        }
        return null;
    }

    public void clearOperateGuide() {
        initOperateGuideTable();
        DaoSession session = getDaoSession();
        session.getOperateGuideDataDao().deleteAll();
    }

    /*
     * 重置用户操作指南数据 置为未占有图片链接的初始状态
     */
    public void resetOperateGuide() {
        // queryOperateGuide creates the table if needed, so no separate init call is made here;
        // with no stored row the method does nothing.
        OperateGuideData operateGuideData = queryOperateGuide();
        if (operateGuideData!=null) { // if there is data
            operateGuideData.setGoHintForRental(null);
            operateGuideData.setMapMarkOperationUrlForRental(null);
            operateGuideData.setReturnCourseHint(null);
            operateGuideData.setServiceHint(null);
            operateGuideData.setUsingVehicleOperationUrlForRental(null);
            operateGuideData.setWaitingTakeVehicleOperationUrlForRental(null);
            operateGuideData.setWaitingTakeVehicleOperationHintWithHelpForRental(null);
            operateGuideData.setVehicleListPageReturnImg(null);
            operateGuideData.setVehicleConfirmPageRefreshImg(null);
            operateGuideData.setDestinationMapPageImg(null);
            operateGuideData.setVehicleReturnHintOne(null);
            operateGuideData.setVehicleReturnHintTwo(null);
            operateGuideData.setVehicleReturnHintThree(null);
            operateGuideData.setVehicleReturnHintFour(null);
            operateGuideData.setVehicleReturnHintFive(null);
            // The row is kept with its key and all fifteen fields set to null, unlike
            // clearOperateGuide, which deletes the row.
            getDaoSession().getOperateGuideDataDao().insertOrReplaceInTx(operateGuideData);
        }
    }


}
