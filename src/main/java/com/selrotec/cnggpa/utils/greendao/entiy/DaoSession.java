/*
 * Gives one unit of work its own set of the six DAOs over a shared database. The constructor
 * copies each DAO config from the master's map, sets its identity scope to the requested type,
 * builds the DAO on that copy with this session, and registers it under its entity class. Because
 * each session has its own config copies, entity caches are not shared between sessions, and clear
 * empties only this session's caches.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configs, each holding this session's identity scope; clear works through these
     * fields.
     */
    private final DaoConfig homeBannerDatasDaoConfig;
    private final DaoConfig homeBannerInformationDaoConfig;
    private final DaoConfig homeProductsADaoConfig;
    private final DaoConfig homeProductsBDaoConfig;
    private final DaoConfig homeProductsCDaoConfig;
    private final DaoConfig normalProductsDaoConfig;

    /**
     * Created once per session and returned as is by the getters, so every caller of one session
     * shares the same DAO instance.
     */
    private final HomeBannerDatasDao homeBannerDatasDao;
    private final HomeBannerInformationDao homeBannerInformationDao;
    private final HomeProductsADao homeProductsADao;
    private final HomeProductsBDao homeProductsBDao;
    private final HomeProductsCDao homeProductsCDao;
    private final NormalProductsDao normalProductsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so a later newSession with another
        // IdentityScopeType gets its own scope. A DAO class not registered in DaoMaster makes get
        // return null and clone throw.
        homeBannerDatasDaoConfig = daoConfigMap.get(HomeBannerDatasDao.class).clone();
        // With IdentityScopeType.None no cache is created; with Session, loaded entities are held
        // by key.
        homeBannerDatasDaoConfig.initIdentityScope(type);

        homeBannerInformationDaoConfig = daoConfigMap.get(HomeBannerInformationDao.class).clone();
        homeBannerInformationDaoConfig.initIdentityScope(type);

        homeProductsADaoConfig = daoConfigMap.get(HomeProductsADao.class).clone();
        homeProductsADaoConfig.initIdentityScope(type);

        homeProductsBDaoConfig = daoConfigMap.get(HomeProductsBDao.class).clone();
        homeProductsBDaoConfig.initIdentityScope(type);

        homeProductsCDaoConfig = daoConfigMap.get(HomeProductsCDao.class).clone();
        homeProductsCDaoConfig.initIdentityScope(type);

        normalProductsDaoConfig = daoConfigMap.get(NormalProductsDao.class).clone();
        normalProductsDaoConfig.initIdentityScope(type);

        // DAOs are built on the cloned, scoped configs, never on the master's originals.
        homeBannerDatasDao = new HomeBannerDatasDao(homeBannerDatasDaoConfig, this);
        homeBannerInformationDao = new HomeBannerInformationDao(homeBannerInformationDaoConfig, this);
        homeProductsADao = new HomeProductsADao(homeProductsADaoConfig, this);
        homeProductsBDao = new HomeProductsBDao(homeProductsBDaoConfig, this);
        homeProductsCDao = new HomeProductsCDao(homeProductsCDaoConfig, this);
        normalProductsDao = new NormalProductsDao(normalProductsDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity methods can find the
        // DAO from an entity's class.
        registerDao(HomeBannerDatas.class, homeBannerDatasDao);
        registerDao(HomeBannerInformation.class, homeBannerInformationDao);
        registerDao(HomeProductsA.class, homeProductsADao);
        registerDao(HomeProductsB.class, homeProductsBDao);
        registerDao(HomeProductsC.class, homeProductsCDao);
        registerDao(NormalProducts.class, normalProductsDao);
    }
    
    /**
     * After clear, the next load of an entity reads it from the database again instead of
     * returning a cached object; stored rows are not touched.
     */
    public void clear() {
        homeBannerDatasDaoConfig.clearIdentityScope();
        homeBannerInformationDaoConfig.clearIdentityScope();
        homeProductsADaoConfig.clearIdentityScope();
        homeProductsBDaoConfig.clearIdentityScope();
        homeProductsCDaoConfig.clearIdentityScope();
        normalProductsDaoConfig.clearIdentityScope();
    }

    public HomeBannerDatasDao getHomeBannerDatasDao() {
        return homeBannerDatasDao;
    }

    public HomeBannerInformationDao getHomeBannerInformationDao() {
        return homeBannerInformationDao;
    }

    public HomeProductsADao getHomeProductsADao() {
        return homeProductsADao;
    }

    public HomeProductsBDao getHomeProductsBDao() {
        return homeProductsBDao;
    }

    public HomeProductsCDao getHomeProductsCDao() {
        return homeProductsCDao;
    }

    public NormalProductsDao getNormalProductsDao() {
        return normalProductsDao;
    }

}
