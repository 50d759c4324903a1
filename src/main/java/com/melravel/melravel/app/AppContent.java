/*
 * Holds the addresses of every server route the app calls, as public string constants grouped
 * loosely by feature: account and login, forum and community posts, short video, store, cart and
 * orders, shop and service-provider management, sharing, votes, auctions, gifts, fostering and
 * deposits. There are no methods and no mutable state; each member is a static final String set
 * from a literal, which makes it a compile-time constant. Callers read a field by name and hand
 * the string to their own request code. An early block holds bare paths beginning with a slash,
 * while everything from the update-check entry onward spells out the whole address with the host
 * written in.
 */
package com.melravel.melravel.app;

/**
 * Serves only as a namespace for constants, so nothing here is created or changed at run time.
 * Because every field is a compile-time constant, the Java compiler copies its value into each
 * class that reads it. After editing a value, every class that references it must be rebuilt, or
 * it keeps sending the old string.
 */
public class AppContent {

    /**
     * The full addresses further down repeat this host inside their own literals instead of being
     * built from this field. Changing this value alone therefore leaves all of them pointing where
     * they did before.
     */
    public static final String BASE_URL = "https://api.shop.example/beta/";
    public static final String APPID = "YOUR_WECHAT_APP_ID";
    //数据签名秘钥
    public final static String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
    /**
     * From here down to the forgotten-password entries, each value (except INITVIEW) is a path
     * only, starting with a slash. A request needs a scheme and host put in front before it can be
     * sent, and that joining has to happen in the calling code, since nothing in this class does
     * it.
     */
    public final static String RUNVIDEOCOMMENT = "/video/RunVideoComment";
    public final static String GETLIST_MYPET = "/userdotes/getlist";
    public final static String INFO = "/account/info";
    /**
     * Unlike the paths around it, this entry carries the host inside its literal, so it can be
     * requested as it stands without any prefix being added.
     */
    public final static String INITVIEW = "https://api.shop.example/beta//init";
    public final static String LOGIN = "/account/login";
    public final static String REGISTER = "/account/register";
    public final static String RESET_PASSWORD = "/account/reset_password";
    /**
     * The same SmsSend/Send route appears again further down as a full address in
     * ForgetPasswordCode. The two literals are independent, so if the route moves, both have to be
     * edited by hand.
     */
    public final static String SEND_VERIFICATION_CODE = "/SmsSend/Send";
    public final static String ENTRIES = "/forum/entries";
    public final static String CHANNEL = "/forum/channels";
    public final static String GROUPS = "/forum/groups";
    /**
     * Differs from GROUPS only by the missing final letter. Picking the wrong one still compiles
     * and simply sends the request to the other route.
     */
    public final static String GROUP = "/forum/group";
    public final static String GROUP_FOLLOW = "/forum/group_follow";
    public final static String PUBLISH = "/Publish";
    public final static String LIKE = "/forum/like";
    public final static String COLLECT_ADD = "/forum/collect_add";
    public final static String ENTRY = "/forum/entry";
    /**
     * Go by the value rather than the name here: the route held is the forum review-add one, and
     * REVIEWS below is the matching list route.
     */
    public final static String COMMENT = "/forum/review_add";
    public final static String COMMENT_BELIKE = "/community/comment_belike";
    public final static String REVIEWS = "/forum/reviews";
    public final static String ENTRY_ADD = "/forum/entry_add";
    public final static String EDITINFO = "/user/editinfo";
    public final static String MY_FOLLOWS = "/user/my_follows";
    public final static String MY_FANS = "/user/my_fans";
    public final static String NOTICE = "/settings/notice";
    /**
     * The video block uses lower-case segments, and the path here shares its last segment with
     * VIDEOLIST further down. That one sits under a different parent, so the two are separate
     * routes.
     */
    public final static String GETLIST = "/video/getlist";
    public final static String GETINFO = "/video/getinfo";
    public final static String GETCOMMENT = "/video/getcomment";
    public final static String FORGET_PASSWORD = "/account/forget_password";
    /**
     * Holds exactly the same path as FORGET_PASSWORD, so either name reaches one route, and
     * editing one leaves the other as it was.
     */
    public final static String FORGET_PASSWORDNEW = "/account/forget_password";
     /**
      * From this point on, every constant is a complete address with the host spelled out in its
      * own literal, so the value can be passed straight to an HTTP client without joining it to
      * anything.
      */
     public final static String AppUpdate = "https://api.shop.example/beta//Home/update";
    public final static String ClearHistory = "https://api.shop.example/beta//Search/clearHistory";
    public final static String CommonStart = "https://api.shop.example/beta//Common/start2";
    public final static String NEWHOME = "https://api.shop.example/beta//Home";
    /**
     * The numbered home routes run three to five here, and LmSelectQuality just below holds the
     * second of the series under an unrelated name. Search by route text rather than by field name
     * when looking for one of them.
     */
    public final static String HomeIndex3 = "https://api.shop.example/beta//Home/index3";
    public final static String HomeIndex4 = "https://api.shop.example/beta//Home/index4";
    public final static String HomeIndex5 = "https://api.shop.example/beta//Home/index5";
    public final static String LmSelectQuality = "https://api.shop.example/beta//Home/index2";
    public final static String LmShopList = "https://api.shop.example/beta//shop/pet_list";
    public final static String LmLoadNum = "https://api.shop.example/beta//Home/count";
    public final static String GetHostoryHot = "https://api.shop.example/beta//Search/history";
    public final static String GetSearchAdvice = "https://api.shop.example/beta//Search/searchAdvice2";
    public final static String GETSEARCHTYPEINFO = "https://api.shop.example/beta//publics/GetSearchTypeInfo";
    /**
     * The store pet list exists as two routes: this numbered one and the plain one in
     * STOREPRODUCTGETLIST further down, which differ only by the trailing digit of the last
     * segment.
     */
    public final static String NewMelraVel = "https://api.shop.example/beta//Store/Pet/GetList2";
    public final static String GetListSelf = "https://api.shop.example/beta//Store/Pet/getListSelf";
    public final static String NEWREGISTER = "https://api.shop.example/beta//Register";
    /**
     * The Serve entries below are split between Home, Brand, Service and Hospital sub-routes,
     * while the brand filter list lives under Screening instead.
     */
    public final static String Server_jingxuan = "https://api.shop.example/beta//Serve/Home/GetRecommend";
    public final static String Server_brandhot_liebiao = "https://api.shop.example/beta//Serve/Brand/GetList";
    public final static String SERVEBRANDGETINFO = "https://api.shop.example/beta//Serve/Brand/GetInfo";
    public final static String Server_brand_shuaixuan = "https://api.shop.example/beta//Screening/GetBrandList";
    public final static String Server_nearby = "https://api.shop.example/beta//Serve/Home/GetShopList";
    public final static String Server_nearby_sort = "https://api.shop.example/beta//Serve/Service/GetClassList";
    public final static String Server_nearby_liebiao = "https://api.shop.example/beta//Serve/Service/GetList";
    public final static String PETHOSPITALLIEBIAO = "https://api.shop.example/beta//Serve/Hospital/GetList";
    /**
     * Detail lookups for store pets likewise come in plain and numbered forms, this one and
     * GetInfo2 further down. Each is its own literal.
     */
    public final static String STOREPRODUCTGETINFO = "https://api.shop.example/beta//Store/Pet/GetInfo";
    public final static String STOREPETCOMMENTGETLIST = "https://api.shop.example/beta//Store/PetComment/GetList";
    public final static String STOREPRODUCTGETLIST = "https://api.shop.example/beta//Store/Pet/GetList";
    /**
     * In this cart block and the shop block after it, the Chinese notes sit beneath the constant
     * they describe rather than above it. Read each note together with the line before it.
     */
    public final static String CARTGETLIST = "https://api.shop.example/beta//Cart/GetList";
    //获取购物车中的商品
    public final static String CARTRUNDELETE = "https://api.shop.example/beta//Cart/RunDelete";
    //删除购物车中的商品

    public final static String CARTRUNADD = "https://api.shop.example/beta//Cart/RunAdd";

    /**
     * Adding and updating cart items are separate routes, RunAdd above and RunUpdate here.
     * NewShopBag further down holds yet another cart list route, distinct from CARTGETLIST.
     */
    public final static String CARTRUNUPDATE = "https://api.shop.example/beta//Cart/RunUpdate";

    /**
     * The Shop routes here use a capitalised first segment, while ShopUpdateCheck below uses a
     * lower-case home segment. The strings are sent exactly as written.
     */
    public final static String SHOPGETLIST = "https://api.shop.example/beta//Shop/GetList";
    //路由：shop/GetList
//函数名：首页—店铺列表

    public final static String SHOPGETINFO = "https://api.shop.example/beta//Shop/GetInfo";
    //路由：shop/GetInfo
//函数名：商铺详情

    public final static String SHOPGETCLASS = "https://api.shop.example/beta//Shop/GetClass";
    //路由：shop/GetClass
//函数名：商铺-分类列表

    public final static String SHOPGETPORLIST = "https://api.shop.example/beta//Shop/GetPorList";
    //路由：shop/GetPorList
//函数名：商铺-商品列表

    public final static String ShopUpdateCheck = "https://api.shop.example/beta//Home/shop_update_check";
    //路由：home/shop_update_check
//函数名：商户版APP更新检测

    public final static String CreateOrder = "https://api.shop.example/beta//Store/Order/RunOrder";

    /**
     * Collecting a store item goes through a Store/Collection route. Pet favourites further down
     * use their own Store/Pet favourite routes instead.
     */
    public final static String DIANPUCOLLECT = "https://api.shop.example/beta//Store/Collection/RunGoods";

    /**
     * LmPetRule further down holds the same literal, so both names open one agreement route.
     */
    public final static String StoreRule = "https://api.shop.example/beta//Agreement/shops";
    /**
     * Four shop-related routes under Home follow. The order in which they are called is decided by
     * the code that uses them; nothing in this class enforces it.
     */
    public final static String NewStoreSure = "https://api.shop.example/beta//Home/shopConfirm";
    public final static String NewBecomeMaster = "https://api.shop.example/beta//Home/submitShop";
    public final static String NewAnotherStore = "https://api.shop.example/beta//Home/applyShopType";
    public final static String NewMasterInfo = "https://api.shop.example/beta//Home/applyShop";
    //服务商服务
    public final static String NewMasterFuWuType = "https://api.shop.example/beta//Shops/serverClassifyList";
    /**
     * The provider service routes form a set: list, add, icon list, edit, update, state change and
     * delete. Each has its own field, so a new route needs a new constant rather than a parameter.
     */
    public final static String NewMasterFuWuList = "https://api.shop.example/beta//Shops/serverList";
    public final static String NewMasterFaBuFuWu = "https://api.shop.example/beta//Shops/serverAdd";
    public final static String NewMasterFaBuFuWuImage = "https://api.shop.example/beta//Shops/serverIconList";
    public final static String NewMasterXiuGaiFuWu = "https://api.shop.example/beta//Shops/serverEdit";
    public final static String NewMasterXiuHouFuWu = "https://api.shop.example/beta//Shops/serverUpdate";
    public final static String NewMasterShangXiaFuWu = "https://api.shop.example/beta//Shops/serverUpdateState";
    public final static String NewMasterDelectFuWu = "https://api.shop.example/beta//Shops/serverDelete";
    /**
     * The provider's pet routes below include both plain and numbered versions for adding and for
     * updating. Each numbered one is a separate literal, not derived from its plain partner.
     */
    public final static String NewStoreHuoList = "https://api.shop.example/beta//Shops/petList";
    public final static String NewStoreHuoAddPet = "https://api.shop.example/beta//Shops/petAdd";
    public final static String NewStoreHuoAddPet2 = "https://api.shop.example/beta//Shops/petAdd2";
    public final static String NewStoreHuoClassify = "https://api.shop.example/beta//Shops/petClassifyList";
    public final static String NewStoreHuoSellFanWei = "https://api.shop.example/beta//Shops/petMarketArea";
    public final static String NewStoreHuoClassifySon = "https://api.shop.example/beta//Shops/petSubClassify";
    public final static String NewStoreHuoPetDetail = "https://api.shop.example/beta//Shops/petEdit";
    public final static String NewStoreHuoPetUpdate = "https://api.shop.example/beta//Shops/petUpdate";
    public final static String NewStoreHuoPetUpdate2 = "https://api.shop.example/beta//Shops/petUpdate2";
    public final static String NewStoreDeleteHuo = "https://api.shop.example/beta//Shops/petDelete";
    public final static String NewStoreUpdataHuo = "https://api.shop.example/beta//Shops/petUpdateState";
    /**
     * The pet order routes run from here through the express entries. Price change, support
     * involvement, delivery and refund each get their own route under Shops.
     */
    public final static String NewStoreHuoPetOrderList = "https://api.shop.example/beta//Shops/petOrders";//订单列表
    public final static String NewStoreHuoPetChangePrice = "https://api.shop.example/beta//Shops/petOrdersEditPrice"; //修改价格

    public final static String NewStoreHuoKeFu = "https://api.shop.example/beta//Shops/petOrdersInvolve"; //客服介入
    public final static String NewStoreHuoPetYun = "https://api.shop.example/beta//Shops/petOrdersDist"; //配送方式
    public final static String NewStoreHuoTui = "https://api.shop.example/beta//Shops/petOrdersRefund"; //服务商针对宠物订单退款
    /**
     * The category list lives under Store, apart from the Shops category routes above.
     */
    public final static String TAOPETCLASSLIST = "https://api.shop.example/beta//Store/ClassList";//分类列表
    public final static String NewStoreMainServiceFix = "https://api.shop.example/beta//Home/shopServer";//修改主服务
    /**
     * Shop details are read through shopInfo here and written back through submitShopInfo two
     * lines below, so the two form a read-then-submit pair.
     */
    public final static String NewStoreDetailForfIX = "https://api.shop.example/beta//Home/shopInfo";
    public final static String NewStoreSroreServiceFix = "https://api.shop.example/beta//Home/shopTag";//服务标签
    public final static String NewStoreSroreFixSubmit = "https://api.shop.example/beta//Home/submitShopInfo";
    public final static String NewStoreHuoWuLiuList = "https://api.shop.example/beta//Shops/petOrdersExpressCompany"; //宠物物流列表
    public final static String NewStoreHuoWuLiuDetail = "https://api.shop.example/beta//Shops/petOrdersExpressInfo"; //宠物物流详情

    /**
     * Recommended pets and recommended shops are fetched from two Home routes placed next to each
     * other.
     */
    public final static String NewMengChong = "https://api.shop.example/beta//Home/getPetList";
    public final static String NewMoreRecomendShop = "https://api.shop.example/beta//Home/getShopList"; //更多推荐的店家列表
    /**
     * The user centre detail route takes only one path segment after the host.
     */
    public final static String MAINDETAIL = "https://api.shop.example/beta//UserHome";//用户中心详情
    public final static String POSTSLIST = "https://api.shop.example/beta//Forum/Posts/GetList";//帖子列表
    /**
     * Likes and collects sit under Forum sub-routes, each ending in RunAdd.
     */
    public final static String RUNLIKE = "https://api.shop.example/beta//Forum/Like/RunAdd";
    //路由：Forum/Like/RunAdd
//函数名：喜欢、关注、标签、点评点赞

    public final static String RUNCOLLECT = "https://api.shop.example/beta//Forum/Collect/RunAdd";

    public final static String SUGGESTFEEDBACK = "https://api.shop.example/beta//Forum/Collect/RunAdd";

    public final static String SUGGESTEditFeed = "https://api.shop.example/beta//Forum/Collect/RunAdd";

    /**
     * Opinions are submitted through a Setting route.
     */
    public final static String GETSUGGEST = "https://api.shop.example/beta//Setting/RunOpinion";

    public final static String MODIFYPASSWORD = "https://api.shop.example/beta//Forum/Collect/RunAdd";

    /**
     * Password handling is spread over several routes: Reset here, Forget in PASSWORDFORGET,
     * RunUpdate in RESET_PASSWORDNEW, and resetPhone in NewPhoneNumber.
     */
    public final static String PASSWORDRESET = "https://api.shop.example/beta//Password/Reset";

    public final static String PHONECODE = "https://api.shop.example/beta//Forum/Collect/RunAdd";

    /**
     * Verification codes use several routes: SmsSend/Send here, SmsSend/Register in RegisterCode,
     * and the separate Sms/Send and Sms/Verify pair in SMSSEND and SMSUVERIFY further down.
     */
    public final static String ForgetPasswordCode = "https://api.shop.example/beta//SmsSend/Send";

    public final static String RegisterCode = "https://api.shop.example/beta//SmsSend/Register";

    /**
     * The species filters come as a child list here and a father list in SERVEBREED, both under
     * Screening.
     */
    public final static String SCREENINGGETSPECIESCHILDLIST = "https://api.shop.example/beta//Screening/GetSpeciesChildList";

    public final static String PASSWORDFORGET = "https://api.shop.example/beta//Password/Forget";

    public final static String RUNPUBLISH = "https://api.shop.example/beta//Forum/Publish/RunAdd";

    /**
     * This group of Screening routes feeds the filters: species parents, sort options, price,
     * size, and later shops and cities.
     */
    public final static String SERVEBREED = "https://api.shop.example/beta//Screening/GetSpeciesFatherList";
    public final static String SERVERNEARBYZONGHE = "https://api.shop.example/beta//Screening/GetSortList";
    public final static String SERVERPRICELIEBIAO = "https://api.shop.example/beta//Screening/GetMoneyList";
    public final static String SERVERNEARBYSIZE = "https://api.shop.example/beta//Screening/GetSizeList";
    /**
     * Holds the same literal as SERVERPRICELIEBIAO two lines up. Both names reach one route, and
     * each must be edited separately.
     */
    public final static String SCREENINGGETMONEYLIST = "https://api.shop.example/beta//Screening/GetMoneyList";
    //路由：Screening/GetMoneyList
//函数名：升降序
    public final static String SCREENINGGETSHOPLIST = "https://api.shop.example/beta//Screening/GetShopList";
    //路由：Screening/GetShopList
//函数名：店面列表

    public final static String SHOPGETINFOTWO = "https://api.shop.example/beta//Shop/GetInfo2";
    //路由：Shop/GetInfo2
//函数名：商铺详情

    public final static String GetInfo2 = "https://api.shop.example/beta//Store/Pet/GetInfo2";
    //路由：Store/Pet/GetInfo2
//函数名：详情
    public final static String TIPSLIST = "https://api.shop.example/beta//Forum/Tips/GetList";
    //路由：Forum/Tips/GetList
//函数名：标  签
    public final static String COMMENTLIST = "https://api.shop.example/beta//Forum/Comment/GetList";
    //函数名：点评列表
    public final static String RUNCOMMENT = "https://api.shop.example/beta//Forum/Comment/RunAdd";
    //路由：Forum/Comment/RunAdd
//函数名：添加点评
    public final static String POSTSINFO = "https://api.shop.example/beta//Forum/Posts/GetInfo";
    //路由：Forum/Posts/GetInfo
//函数名：帖子详情
    public final static String QINIUTOKEN = "https://api.shop.example/beta//Common/getQiniuToken";
    //路由：Common/getQiniuToken
//函数名：七牛图片token

    public final static String FAQLIST = "https://api.shop.example/beta//Forum/FAQ/GetList";
    //路由：  Forum/FAQ/GetList
//函数名：新手指南列表


    public final static String FORUMALL = "https://api.shop.example/beta//Forum/GetAllList";
    //路由：    Forum/GetAllList
//函数名：综合

    public final static String FORUMCLASSILY = "https://api.shop.example/beta//Forum/ClassData/GetList";
    //路由：  Forum/ClassData/GetList
//函数名：分类

    public final static String FORUMChongQuan = "https://api.shop.example/beta//Forum/Group/GetList";
    //路由：   Forum/Group/GetList
//函数名：新宠圈子

    public final static String AboutMain = "https://api.shop.example/beta//Agreement/Person";
    //路由：  Agreement/Person
//函数名：关于APP

    public final static String GROUPINFO = "https://api.shop.example/beta//Forum/Group/GetInfo";
    //路由：   Forum/Group/GetInfo
//函数名：社区详情

    public final static String RUNFOLLOW = "https://api.shop.example/beta//Forum/Group/RunFollow";
    //路由：   Forum/Group/RunFollow
    public final static String SNS = "https://api.shop.example/beta//Sns";
    //路由：  Sns（点击第三方登入）
    public final static String SMSSEND = "https://api.shop.example/beta//Sms/Send";
    //路由：  Sms/Send
//函数名：Sms/Send
    public final static String SMSUVERIFY = "https://api.shop.example/beta//Sms/Verify";
    /**
     * User list and sign-in each take a route of their own.
     */
    public final static String USERUSERLIST = "https://api.shop.example/beta//User/UserList";
    public final static String USERSIGN = "https://api.shop.example/beta//Sign";

    /**
     * Short videos are listed from a Forum route, separate from the relative video paths near the
     * top.
     */
    public final static String VIDEOLIST = "https://api.shop.example/beta//Forum/Video/GetList";
    //路由：  Forum/Video/GetList
//函数名：小视频

    public final static String NewShopBag = "https://api.shop.example/beta//Cart/NewGetList";

    /**
     * The field name and the route share the spelling recod. Searching for the usual spelling will
     * not find either of them.
     */
    public final static String  ShopGetTradeRecod= "https://api.shop.example/beta//Shop/get_trade_recod";

    /**
     * Login through the third-party route is separate from the account login entries.
     */
    public final static String WXLOGIN = "https://api.shop.example/beta//WXLogin";

    /**
     * Order detail for the provider side sits under Shops. ORDERDETAIL at the end of the class is
     * the buyer-side detail route under User.
     */
    public final static String LmStorePetOrderDetail = "https://api.shop.example/beta//Shops/petOrdersInfo";


    /**
     * The city list is the last Screening route.
     */
    public final static String SCREENINGGETCITYLIST = "https://api.shop.example/beta//Screening/GetCityList";

    /**
     * The Bbs routes below cover the user's own list, add, like, delete, info, permission check
     * and tag list. The general list is PetArea, further down.
     */
    public final static String MyPetAreaList = "https://api.shop.example/beta//Bbs/my_lists";

    public final static String addComment = "https://api.shop.example/beta//Bbs/add";

    /**
     * 资讯点赞
     */
    public final static String zan = "https://api.shop.example/beta//Bbs/zan";

    /**
     * 删除
     */
    public final static String PetAreaDelete = "https://api.shop.example/beta//Bbs/delete";

    /**
     * Reads one Bbs entry, given whatever identifying parameters the caller sends.
     */
    public final static String AreaInfo = "https://api.shop.example/beta//Bbs/info";

    /**
     * 发朋友是否获取权限
     */
    public final static String PetAuth = "https://api.shop.example/beta//Bbs/is_auth";

    /**
     * 宠物圈子二级分类
     */
    public final static String PetAreTagsList = "https://api.shop.example/beta//Bbs/tags_list";

    /**
     * 宠物圈子二级分类
     */
    public final static String NewQuanFaBuTagList = "https://api.shop.example/beta//Bbs/tags_list";

    /**
     * The phone number change lives under the Password routes rather than the User ones.
     */
    public final static String NewPhoneNumber = "https://api.shop.example/beta//Password/resetPhone";

    /**
     * User pet records are added here, and MylovePet further down lists them under the same Dotes
     * path.
     */
    public final static String addMylovePet = "https://api.shop.example/beta//User/Dotes/RunAdd";

    public final static String mainfance = "https://api.shop.example/beta//User/Fans/GetList";

    /**
     * Member and help routes follow, each as a distinct User sub-route.
     */
    public final static String huiyuanzhongxin = "https://api.shop.example/beta//User/User/Member";

    public final static String helpCenter = "https://api.shop.example/beta//User/Help";

    /**
     * Browsing history and push settings come next. Push settings are read through GetPushInfo and
     * written through SetPush.
     */
    public final static String SCAN_HISTORY = "https://api.shop.example/beta//User/Tour/GetList";

    public final static String NEWSINFOR = "https://api.shop.example/beta//User/Setting/GetPushInfo";

    public final static String SETNEWS = "https://api.shop.example/beta//User/Setting/SetPush";

    /**
     * The address routes cover one address's info, SetAddress, delete, add, update and the full
     * list. Each is a separate constant.
     */
    public final static String addressXiangqing = "https://api.shop.example/beta//User/Address/GetInfo";

    public final static String morenaddressLiebiao = "https://api.shop.example/beta//User/Address/SetAddress";

    public final static String deleteaddressLiebiao = "https://api.shop.example/beta//User/Address/RunDelete";

    public final static String addaddressLiebiao = "https://api.shop.example/beta//User/Address/RunAdd";

    public final static String modifyaddressLiebiao = "https://api.shop.example/beta//User/Address/RunUpdate";

    public final static String addressLiebiao = "https://api.shop.example/beta//User/Address/GetList";

    /**
     * The followed groups list and the followed users list are separate routes under User/Follow.
     */
    public final static String attentionQuanzi = "https://api.shop.example/beta//User/Follow/GetGroupList";

    public final static String attentionHaoyou = "https://api.shop.example/beta//User/Follow/GetList";

    /**
     * SubmitOrderYouhuiquan further down holds the same literal, so both names reach one coupon
     * list route.
     */
    public final static String youhuiquan = "https://api.shop.example/beta//Coupon/GetList";

    /**
     * Profile updates go through the Info/RunUpdate route. LmGetBankNum and LmFixBankNum reuse the
     * same Info parent for payee data.
     */
    public final static String Myinfor = "https://api.shop.example/beta//User/Info/RunUpdate";

    /**
     * These Common routes serve shared data, message counts, invites and scratch cards, while
     * qrcode further down is one more Common route.
     */
    public final static String CommonGetInfo = "https://api.shop.example/beta//Common/getInfo";

    public final static String ImCount = "https://api.shop.example/beta//Common/imCount";

    public final static String InviteCode = "https://api.shop.example/beta//Common/invite";

    public final static String GGL = "https://api.shop.example/beta//Common/scratch";

    /**
     * The token and user info for the messaging service come from two Rongyun routes.
     */
    public final static String RongYunToken = "https://api.shop.example/beta//Rongyun/get_token";

    public final static String RongYunuserIofor = "https://api.shop.example/beta//Rongyun/get_user_info";

    public final static String serviernewliebiao = "https://api.shop.example/beta//Serve/ShopList";

    /**
     * The token refresh uses a capitalised Account segment, while NewLoginToken uses a lower-case
     * one.
     */
    public final static String RefreshToken = "https://api.shop.example/beta//Account/refresh_token";

    /**
     * The general Bbs list route, paired with the user-specific list in MyPetAreaList.
     */
    public final static String PetArea = "https://api.shop.example/beta//Bbs/lists";

    /**
     * The shop log is a Shop route, and shopDetail and serverDetail below read from Serve.
     */
    public final static String ShopLog = "https://api.shop.example/beta//Shop/log";

    public final static String shopDetail = "https://api.shop.example/beta//Serve/Shop";

    public final static String serverDetail = "https://api.shop.example/beta//Serve/ServeInfo";
    //预约/询问
    public final static String server_lijiqianggou = "https://api.shop.example/beta//Serve/Order/GetInfo";
    //提交订单
    public final static String server_submitorder = "https://api.shop.example/beta//Serve/Order/RunConfirm";
    /**
     * The report flow uses two routes: one to fetch tips and one to submit.
     */
    public final static String ReportSataeTip = "https://api.shop.example/beta//Report/SataeTip";
    public final static String ReportRunSubmit = "https://api.shop.example/beta//Report/RunSubmit";
    /**
     * The order submission block starts here: coupons, delivery options, order info, service
     * comments and the pet order submit button route.
     */
    public final static String AgreementRulesShare = "https://api.shop.example/beta//Agreement/rules_share";
    public final static String SubmitOrderYouhuiquan = "https://api.shop.example/beta//Coupon/GetList";
    public final static String SubmitOrderPeisong = "https://api.shop.example/beta//Store/Delivery/GetList";
    public final static String SubmitOrder = "https://api.shop.example/beta//Store/Order/GetInfo";
    public final static String ServerComment = "https://api.shop.example/beta//Serve/Comment/GetList";
    public final static String PetOrderSubmitButton = "https://api.shop.example/beta//Store/Order/RunSubmitPet";
    /**
     * The payee data is read and updated through two routes that share the User/Info parent.
     */
    public final static String LmGetBankNum = "https://api.shop.example/beta//User/Info/getPayee";
    public final static String LmFixBankNum = "https://api.shop.example/beta//User/Info/updatePayee";
    /**
     * 宠物订单列表接口--Pet
     */
    public final static String MainPetOrder = "https://api.shop.example/beta//User/OrderGoods/WebList";
    //提醒发货
    public final static String MainPerOrderRemindGood = "https://api.shop.example/beta//User/OrderGoods/RemindGood";
    //删除订单
    public final static String MainPerOrderdelet = "https://api.shop.example/beta//User/OrderGoods/RunGoodCancel";

    /**
     * 分享列表--Pet
     */
    public final static String ShopsShareList = "https://api.shop.example/beta//Shops/shareList";

    /**
     * Holds the same literal as ShopsShareList, so either name lists shares from one route.
     */
    public final static String ShareList = "https://api.shop.example/beta//Shops/shareList";

    /**
     * Adding, editing, updating, state changes and deletion of shares are separate routes, the
     * last four placed near the end of the class.
     */
    public final static String ShareAdd = "https://api.shop.example/beta//Shops/shareAdd";

    /**
     * 分享订单--Pet
     */
    public final static String ShopShareOrders = "https://api.shop.example/beta//Shops/shareOrders";

    /**
     * 分享订单详情--Pet
     */
    public final static String ShopShareOrdersInfo = "https://api.shop.example/beta//Shops/shareOrdersInfo";

    /**
     * Returning a share order and the share bill each get their own Shops route.
     */
    public final static String ShopShareOrdersBack = "https://api.shop.example/beta//Shops/shareOrdersBack";

    public final static String ShopShareBill = "https://api.shop.example/beta//Shops/shareBill";

    /**
     * Password update sits in the Password group, although its name matches the relative reset
     * path near the top.
     */
    public final static String RESET_PASSWORDNEW = "https://api.shop.example/beta//Password/RunUpdate";

    /**
     * This field reaches the ShopPay route, not the Alipay one. That route is held in AlipayPay
     * further down, and PayTongBu on the next line is its sync notify partner.
     */
    public static final String Alipay = "https://api.shop.example/beta//ShopPay/ApiPay";
    public static final String PayTongBu = "https://api.shop.example/beta//ShopPay/SyncNotify";
    //公共
    public static final String qrcode = "https://api.shop.example/beta//Common/qrcode";
    /**
     * The buyer's order routes run from here. Goods orders live under OrderGoods, and service
     * orders under OrderServe.
     */
    public static final String MylovePet = "https://api.shop.example/beta//User/Dotes/GetList";
    public static final String PetOrderLieBiao = "https://api.shop.example/beta//User/OrderGoods/getOrdersList";
    public static final String PetTishi = "https://api.shop.example/beta//User/Order/StateTip";
    public static final String MainPetOrderConfirmGood = "https://api.shop.example/beta//User/OrderGoods/ConfirmGood";
    public static final String MainPetOrderCommentGood = "https://api.shop.example/beta//User/OrderGoods/RunComment";
    /**
     * Goods comments have two routes, RunComment in MainPetOrderCommentGood and RunComment2 here,
     * each its own literal.
     */
    public static final String OrderComment = "https://api.shop.example/beta//User/OrderGoods/RunComment2";
    public static final String MainPetOrdertuikuan = "https://api.shop.example/beta//User/OrderGoods/RunRefund";
    public static final String MainPetOrdershenqingshouhou = "https://api.shop.example/beta//User/OrderGoods/RunAfterSale";
    public static final String MainServerOrder = "https://api.shop.example/beta//User/OrderServe/GetList";
    public static final String MainServerOrderComment = "https://api.shop.example/beta//User/OrderServe/RunComment";
    /**
     * Refund handling for service orders goes through three routes: apply info, submit reason and
     * reason info.
     */
    public static final String MainServerOrderTuiKuanyuanyin = "https://api.shop.example/beta//User/OrderServe/GetApplyInfo";
    public static final String MainServerOrderTuiKuanshenqing = "https://api.shop.example/beta//User/OrderServe/RunReasonApply";
    public static final String MainServerOrderTuiKuanxingqing = "https://api.shop.example/beta//User/OrderServe/GetReasonInfo";
    public static final String MainServerOrderDetali = "https://api.shop.example/beta//User/OrderServe/GetInfo";
    public static final String MainPetOrdershenqingshouhouyuanyin = "https://api.shop.example/beta//User/OrderGoods/GetAfterSaleList";
    public static final String MainServerOrderdelet = "https://api.shop.example/beta//User/OrderServe/RunCancel";
    public static final String MainPhoto = "https://api.shop.example/beta//User/Album/GetList";
    /**
     * The vote activity routes are index, info, comment, action and sign.
     */
    public static final String ActivityVoteIndex = "https://api.shop.example/beta//Activity/Vote/index";
    public static final String ActivityVoteInfo = "https://api.shop.example/beta//Activity/Vote/info";
    public static final String ActivityVoteComment = "https://api.shop.example/beta//Activity/Vote/comment";
    public static final String ActivityVoteAction = "https://api.shop.example/beta//Activity/Vote/action";
    public static final String ActivityVoteSign = "https://api.shop.example/beta//Activity/Vote/sign";
    public static final String HighIndex = "https://api.shop.example/beta//Activity/High/index";
    /**
     * The share routes mix lower-case and capitalised first segments. Since the strings are sent
     * as written, keep each one's case when editing.
     */
    public static final String ShareIndex = "https://api.shop.example/beta//share/index";
    public static final String ShareInfo = "https://api.shop.example/beta//share/info";
    public static final String ShareApply = "https://api.shop.example/beta//share/apply";
    public static final String shareApplyInfo = "https://api.shop.example/beta//share/applyInfo";
    public static final String SharePreOrder = "https://api.shop.example/beta//Share/pre_order";
    public static final String ShareSubmitOrder = "https://api.shop.example/beta//Share/submit_order";
    public static final String ShareOrders = "https://api.shop.example/beta//share/orders";
    public static final String ShareOrdersInfo = "https://api.shop.example/beta//share/ordersInfo";
    /**
     * The account centre and the Alipay payment route follow.
     */
    public static final String MyAccount = "https://api.shop.example/beta//User/Center";
    public static final String AlipayPay = "https://api.shop.example/beta//Alipay/pay";

    /**
     * The auction routes are index, info, bid add, bond, record, the user's own list and remind.
     */
    public static final String AuctionIndex = "https://api.shop.example/beta//Activity/Auction/index";
    public static final String AuctionInfo = "https://api.shop.example/beta//Activity/Auction/info";
    public static final String AuctionAdd = "https://api.shop.example/beta//Activity/Auction/add";
    public static final String AuctionBond = "https://api.shop.example/beta//Activity/Auction/bond";
    public static final String AuctionRecord = "https://api.shop.example/beta//Activity/Auction/record";
    public static final String AuctionMy = "https://api.shop.example/beta//Activity/Auction/my";
    public static final String AuctionRemind = "https://api.shop.example/beta//Activity/Auction/remind";

    /**
     * The gift list and gift info routes. The gift agreement text is held separately in gift near
     * the end.
     */
    public static final String GiftIndex = "https://api.shop.example/beta//Gift/index";
    public static final String GiftInfo = "https://api.shop.example/beta//Gift/info";

    /**
     * The foster routes split into Shop ones for listing, info and submit, and Index ones for
     * certification info and submit.
     */
    public static final String FosterIndex = "https://api.shop.example/beta//foster/Shop/index";
    public static final String FosterShopInfo = "https://api.shop.example/beta//foster/Shop/info";
    public static final String FosterSubmit = "https://api.shop.example/beta//foster/Shop/submit";
    public static final String FosterCertificationInfo = "https://api.shop.example/beta//foster/Index/info";
    public static final String FosterCertificationSubmit = "https://api.shop.example/beta//foster/Index/submit";

    /**
     * Deposit info and refund, followed by a score lookup under a separate route.
     */
    public static final String marginInfo = "https://api.shop.example/beta//margin/info";
    public static final String marginRefund = "https://api.shop.example/beta//margin/refund";
    public static final String getShopZhimaScore = "https://api.shop.example/beta//Zhifubao/getShopZhimaScore";

    /**
     * The platform request for a goods order joins the other OrderGoods routes.
     */
    public static final String MainPetOrderpingtai = "https://api.shop.example/beta//User/OrderGoods/RunPlatform";
    public static final String LmHelpCenter = "https://api.shop.example/beta//Agreement/help";
    public static final String LmPetRule = "https://api.shop.example/beta//Agreement/shops";
    public static final String LmAboutUs = "https://api.shop.example/beta//Agreement/about";
    /**
     * Reaches the same account/info path as the relative INFO constant near the top, but written
     * as a full address.
     */
    public static final String NewLoginUser = "https://api.shop.example/beta//account/info";
    public static final String LmOtherInfo = "https://api.shop.example/beta//User/Info/userInfo";
    public static final String GroupBuyList = "https://api.shop.example/beta//Group/index";
    public static final String GroupBuy = "https://api.shop.example/beta//Group/buy";
    /**
     * Reaches the same account/login path as the relative LOGIN constant, but written as a full
     * address.
     */
    public static final String NewLoginToken = "https://api.shop.example/beta//account/login";
    /**
     * Pet favourites are added, listed and cancelled through three Store/Pet routes.
     */
    public static final String LmCollectPet = "https://api.shop.example/beta//Store/Pet/favorite";
    public static final String LmCollectList = "https://api.shop.example/beta//Store/Pet/get_favorite";
    public static final String LmDelectCollect = "https://api.shop.example/beta//Store/Pet/cancel_favorite";
    /**
     * The provider verification routes read details and submit a code. The bill routes for service
     * and pet income follow.
     */
    public static final String NewFuYanZhengDetail = "https://api.shop.example/beta//Shops/verifyInfo";
    public static final String FuYanZhengMa = "https://api.shop.example/beta//Shops/verify";
    public static final String NewFuMoneyRecord = "https://api.shop.example/beta//Shops/serverBill";
    public static final String NewHuoMoneyRecord = "https://api.shop.example/beta//Shops/petBill";
    public static final String NewFuOrderManageList = "https://api.shop.example/beta//Shops/serverOrders";
    /**
     * Share management routes for update, edit, delete and state change, all under Shops.
     */
    public static final String ShareUpdate = "https://api.shop.example/beta//Shops/shareUpdate";
    public static final String ShareEdit = "https://api.shop.example/beta//Shops/shareEdit";
    public static final String shareDelete = "https://api.shop.example/beta//Shops/shareDelete";
    public static final String shareUpdateState = "https://api.shop.example/beta//Shops/shareUpdateState";


    /**
     * Agreement text for gifts, separate from the Gift list routes above.
     */
    public final static String gift = "https://api.shop.example/beta//Agreement/gift";
    /**
     * The buyer's goods order detail, under the same OrderGoods parent as the order list in
     * PetOrderLieBiao.
     */
    public final static String ORDERDETAIL = "https://api.shop.example/beta//User/OrderGoods/getOrdersInfo";  //订单详情


    /**
     * The push log is a Common route.
     */
    public static final String PushLog = "https://api.shop.example/beta//Common/push_log";
    /**
     * Submit pair for ShopUpdateCheck: the check route lives near the shop block above, and the
     * submit route is here.
     */
    public static final String ShopUpdateSubmit = "https://api.shop.example/beta//Home/shop_update_submit";

}
