/*
 * Holds one database handle and one DAO per entity type for a unit of work. The constructor clones
 * each DaoConfig from the master's shared map and gives each clone an identity scope of the
 * requested type. It then builds every DAO on its clone and registers each DAO under its entity
 * class, so the base session's generic entity methods find the matching DAO. Because the configs
 * are cloned, each session keeps its own entity cache while sharing the database and column
 * metadata.
 */
package com.rental.persistencelib.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.rental.persistencelib.bean.Advertise;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.bean.FutureSwitchData;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.persistencelib.bean.SelectReturnBranchSearchHistoryData;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope.
     */
    private final DaoConfig advertiseDaoConfig;
    private final DaoConfig cityDataDaoConfig;
    private final DaoConfig futureSwitchDataDaoConfig;
    private final DaoConfig operateGuideDataDaoConfig;
    private final DaoConfig rentalShopDataDaoConfig;
    private final DaoConfig selectReturnBranchSearchHistoryDataDaoConfig;

    /**
     * Built once in the constructor and returned as-is by the getters, so every caller of one
     * session shares each DAO instance.
     */
    private final AdvertiseDao advertiseDao;
    private final CityDataDao cityDataDao;
    private final FutureSwitchDataDao futureSwitchDataDao;
    private final OperateGuideDataDao operateGuideDataDao;
    private final RentalShopDataDao rentalShopDataDao;
    private final SelectReturnBranchSearchHistoryDataDao selectReturnBranchSearchHistoryDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config, which other
        // sessions also clone. If the DAO class was not registered in DaoMaster, get returns null
        // and the clone call throws.
        advertiseDaoConfig = daoConfigMap.get(AdvertiseDao.class).clone();
        // Applies the requested scope: Session keeps a cache per session, and None keeps no cache.
        advertiseDaoConfig.initIdentityScope(type);

        cityDataDaoConfig = daoConfigMap.get(CityDataDao.class).clone();
        cityDataDaoConfig.initIdentityScope(type);

        futureSwitchDataDaoConfig = daoConfigMap.get(FutureSwitchDataDao.class).clone();
        futureSwitchDataDaoConfig.initIdentityScope(type);

        operateGuideDataDaoConfig = daoConfigMap.get(OperateGuideDataDao.class).clone();
        operateGuideDataDaoConfig.initIdentityScope(type);

        rentalShopDataDaoConfig = daoConfigMap.get(RentalShopDataDao.class).clone();
        rentalShopDataDaoConfig.initIdentityScope(type);

        selectReturnBranchSearchHistoryDataDaoConfig = daoConfigMap.get(SelectReturnBranchSearchHistoryDataDao.class).clone();
        selectReturnBranchSearchHistoryDataDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, and each receives this session.
        advertiseDao = new AdvertiseDao(advertiseDaoConfig, this);
        cityDataDao = new CityDataDao(cityDataDaoConfig, this);
        futureSwitchDataDao = new FutureSwitchDataDao(futureSwitchDataDaoConfig, this);
        operateGuideDataDao = new OperateGuideDataDao(operateGuideDataDaoConfig, this);
        rentalShopDataDao = new RentalShopDataDao(rentalShopDataDaoConfig, this);
        selectReturnBranchSearchHistoryDataDao = new SelectReturnBranchSearchHistoryDataDao(selectReturnBranchSearchHistoryDataDaoConfig, this);

        // Maps each entity class to its DAO; an entity of a class not listed here has no DAO in
        // this session.
        registerDao(Advertise.class, advertiseDao);
        registerDao(CityData.class, cityDataDao);
        registerDao(FutureSwitchData.class, futureSwitchDataDao);
        registerDao(OperateGuideData.class, operateGuideDataDao);
        registerDao(RentalShopData.class, rentalShopDataDao);
        registerDao(SelectReturnBranchSearchHistoryData.class, selectReturnBranchSearchHistoryDataDao);
    }
    
    /**
     * Each getter returns the instance built in the constructor, never a new one.
     */
    public AdvertiseDao getAdvertiseDao() {
        return advertiseDao;
    }

    public CityDataDao getCityDataDao() {
        return cityDataDao;
    }

    public FutureSwitchDataDao getFutureSwitchDataDao() {
        return futureSwitchDataDao;
    }

    public OperateGuideDataDao getOperateGuideDataDao() {
        return operateGuideDataDao;
    }

    public RentalShopDataDao getRentalShopDataDao() {
        return rentalShopDataDao;
    }

    public SelectReturnBranchSearchHistoryDataDao getSelectReturnBranchSearchHistoryDataDao() {
        return selectReturnBranchSearchHistoryDataDao;
    }

}
