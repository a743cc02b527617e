// Stand-in for the app's backend API server (which can't be had): the endpoints, written from the
// app's calls. Every call runs synchronized on the store.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.Store.byId;
import static stubserver.Store.cents;
import static stubserver.Store.fmtTime;
import static stubserver.Store.lnum;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;
import static stubserver.Store.toLong;
import static stubserver.Store.yuan;

final class Handlers {

    /** One answer: {status, msg, data}. */
    static final class Reply {
        final int status;
        final String msg;
        final Object data;

        Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        Map<String, Object> toMap() {
            return row("status", status, "msg", msg, "data", data == null ? new LinkedHashMap<>() : data);
        }
    }

    static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    // endpoints that work without a token
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "index/checksmscode", "index/sendsmsnew", "login/loginbycode", "login/loginbypwd", "login/findpwd",
            "index/tabshow", "index/rewarddialog", "index/getipurl", "index/updevice", "area/iptocity", "area/getinfo",
            "abill/index", "abill/addhits", "nav/index", "job/index", "job/detail", "special/index", "shop/detail",
            "adtool/appid", "adtool/posid", "reward/signlist0520", "lottery/index"));

    private final Store st;
    private Map<String, String> params;
    private Map<String, Object> user;
    private String token;

    Handlers(Store st) {
        this.st = st;
    }

    private String s(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    private int i(String k, int def) {
        return (int) toLong(params.get(k), def);
    }

    private int uid() {
        return num(user, "id");
    }

    Reply api(String path, Map<String, String> params, String token, String base) {
        synchronized (st) {
            st.calls.merge(path, 1, Integer::sum);
            this.params = params;
            this.token = token;
            this.user = st.userByToken(token);
            if (user == null && !PUBLIC.contains(path)) return new Reply(-1, "请先登录", null);
            switch (path) {
                // account
                case "index/checksmscode": return new Reply(num(st.config, "checksmscode") == 1 ? 1 : 0, "", null);
                case "index/sendsmsnew": return sendSms();
                case "login/loginbycode": return loginByCode();
                case "login/loginbypwd": return loginByPwd();
                case "login/findpwd": return findPwd();
                case "login/logoff": return logoff();
                case "user/info": return userInfo();
                case "user/changepwd": return changePwd();
                case "user/changetel": return changeTel();
                case "tousu/add": return addTousu();
                case "user/editgexing":
                    user.put("is_gexing", i("is_gexing", 0) == 1 ? 1 : 0);
                    return ok("设置成功", null);
                // config, location, tracking
                case "index/tabshow": return flag("tabshow");
                case "index/rewarddialog": return flag("rewarddialog");
                case "index/salekefu": return saleKefu();
                case "index/getipurl": return ok("", row("url", base + "api/index/ipecho"));
                case "index/updevice": return upDevice();
                case "area/iptocity": return ipToCity();
                case "area/getinfo": return cityInfo(st.city(s("city")));
                case "abill/index": return abill();
                case "abill/addhits": return addHits();
                case "nav/index": return nav();
                case "adtool/appid": return ok("", st.config.get("ad_appid"));
                case "adtool/posid": return posId();
                // jobs
                case "job/index": return jobIndex();
                case "job/detail": return jobDetail();
                case "special/index": return specialIndex();
                case "shop/detail": return shopDetail();
                // sign-ups, payment, resume
                case "signup/addsign": return addSign();
                case "signup/signdetail": return signDetail();
                case "signup/signdetail2": return signDetail2();
                case "signup/index": return signList();
                case "signup/cancel": return signCancel();
                case "signup/paycheck": return payCheck();
                case "pay/job": return payJob();
                case "signup/payresult": return payResult();
                case "resume/info": return resumeInfo();
                case "resume/add": return resumeSave(true);
                case "resume/edit": return resumeSave(false);
                // favourites, notices
                case "favorite/addfavorite": return toggleFavorite();
                case "favorite/index": return favoriteList();
                case "notice/index": return noticeList();
                case "notice/noread": return noticeUnread();
                // chat scripts
                case "tim/sendkefuwelcome": return kefuWelcome();
                case "tim/sendtimmsg1": return timMsg1();
                case "tim/sendtimmsg2": return timMsg2();
                case "tim/getcontract": return getContract();
                // rewards, lottery, wallet
                case "reward/signlist0520": return signLadder();
                case "reward/addmoney0520": return signMoney();
                case "reward/addcoin": return addCoin();
                case "reward/renwulist": return renwu();
                case "reward/addmoney": return redPacket();
                case "lottery/index": return lotteryIndex();
                case "lottery/draw": return lotteryDraw();
                case "lottery/addjiang": return lotteryPrize();
                case "gua/index": return guaIndex();
                case "gua/open": return guaOpen();
                case "wallet/addcash": return addCash();
                case "wallet/cashlist": return cashList();
                case "wallet/moneylist": return moneyList();
                case "wallet/coinlist": return coinList();
                default: return fail("接口不存在");
            }
        }
    }

    // ---- paging ----

    private int pageSize() {
        int n = i("num", i("limit", 10));
        return n > 0 ? n : 10;
    }

    private <T> List<T> page(List<T> all) {
        int n = pageSize();
        int from = (Math.max(1, i("page", 1)) - 1) * n;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private Reply listReply(List<?> items) {
        if (items.isEmpty()) return fail("暂无更多数据");
        return ok(items.size() < pageSize() ? "没有更多了" : "加载更多", items);
    }

    // ---- account ----

    private static boolean telOk(String tel) {
        return tel.matches("1\\d{10}");
    }

    private static boolean pwdOk(String pwd) {
        return pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,18}");
    }

    private Reply sendSms() {
        String tel = s("tel");
        int type = i("type", 1);
        if (!telOk(tel)) return fail("请输入正确的手机号");
        if (type < 1 || type > 4) return fail("验证码类型错误");
        Map<String, Object> owner = st.userByTel(tel);
        if (type == 2 && owner != null) return fail("该手机号已被绑定");
        if (type == 3 && (user == null || !str(user, "tel").equals(tel))) return fail("请先登录");
        if (type == 4 && owner == null) return fail("该手机号未注册");
        String code = st.newCode(tel, type);
        // The code is only printed to the server's standard output, and no SMS goes to the phone.
        // To log in with a code, read it from the console where the server runs.
        System.out.println("SMS code for " + tel + " type " + type + ": " + code);
        return ok("验证码已发送", null);
    }

    private Reply loginByCode() {
        String tel = s("tel");
        if (!telOk(tel)) return fail("请输入正确的手机号");
        if (!st.useCode(tel, 1, s("code"))) return fail("验证码错误或已过期");
        Map<String, Object> u = st.userByTel(tel);
        Map<String, Object> data = new LinkedHashMap<>();
        if (u == null) {
            u = st.newUser(tel);
            data.put("is_new", 1);
        }
        data.put("userToken", st.issueToken(num(u, "id")));
        return ok("登录成功", data);
    }

    private Reply loginByPwd() {
        Map<String, Object> u = st.userByTel(s("tel"));
        if (u == null) return fail("该手机号未注册");
        if (str(u, "password").isEmpty()) return fail("该账号未设置密码，请使用验证码登录");
        if (!str(u, "password").equals(s("pwd"))) return fail("手机号或密码错误");
        return ok("登录成功", row("userToken", st.issueToken(num(u, "id"))));
    }

    private Reply findPwd() {
        String tel = s("tel"), pwd = s("pwd");
        if (!pwd.equals(s("pwd2"))) return fail("两次输入密码不一致！");
        if (!pwdOk(pwd)) return fail("密码必须是8~18位字母和数字的组合！");
        Map<String, Object> u = st.userByTel(tel);
        if (u == null) return fail("该手机号未注册");
        if (!st.useCode(tel, 4, s("code"))) return fail("验证码错误或已过期");
        u.put("password", pwd);
        return ok("密码重置成功", null);
    }

    private Reply logoff() {
        int id = uid();
        st.users.remove(id);
        st.tokens.values().removeIf(v -> v == id);
        st.resumes.remove(id);
        return ok("账号已注销", null);
    }

    private Reply userInfo() {
        return ok("", row("id", uid(), "tel", str(user, "tel"), "nickname", str(user, "nickname"),
                "headimgurl", str(user, "headimgurl"), "money", yuan(lnum(user, "money_cents")), "coin", num(user, "coin"),
                "is_gexing", num(user, "is_gexing"), "im_user", st.imUser(uid()), "usersig", token));
    }

    private Reply changePwd() {
        if (s("code").isEmpty()) return fail("请输入验证码");
        String pwd = s("pwd");
        if (!pwdOk(pwd)) return fail("密码必须是8~18位字母和数字的组合！");
        if (!st.useCode(str(user, "tel"), 3, s("code"))) return fail("验证码错误或已过期");
        user.put("password", pwd);
        return ok("密码修改成功", null);
    }

    private Reply changeTel() {
        String tel = s("tel");
        if (!telOk(tel)) return fail("请输入正确的手机号");
        Map<String, Object> other = st.userByTel(tel);
        if (other != null) return fail(other == user ? "新手机号与当前手机号相同" : "该手机号已被绑定");
        if (!st.useCode(tel, 2, s("code"))) return fail("验证码错误或已过期");
        user.put("tel", tel);
        return ok("手机号修改成功", null);
    }

    // the complaint form (TousuAddActivity): a contact number
    private Reply addTousu() {
        if (!telOk(s("tel"))) return fail("请输入正确的联系电话");
        st.complaints.add(row("user_id", uid(), "tel", s("tel"), "time", now()));
        return ok("投诉已提交，我们会尽快联系您", null);
    }

    // ---- config, location, tracking ----

    private Reply flag(String key) {
        return num(st.config, key) == 1 ? ok("", null) : fail("");
    }

    private Reply saleKefu() {
        String kefu = str(st.config, "sale_kefu");
        return kefu.isEmpty() ? fail("暂无专属顾问") : ok("", row("kefu", kefu));
    }

    private Reply upDevice() {
        Map<String, Object> d = row("user_id", user == null ? 0 : uid(), "time", now());
        for (String k : new String[]{"type", "ua", "ip", "ua2", "mac", "imei", "oaid", "androidid"}) d.put(k, s(k));
        st.devices.add(d);
        return ok("", null);
    }

    private Reply ipToCity() {
        String ip = s("ip");
        String name = str(st.config, "default_city");
        for (Map<String, Object> c : st.ipCities) {
            if (!ip.isEmpty() && ip.startsWith(str(c, "prefix"))) { name = str(c, "city"); break; }
        }
        return cityInfo(st.city(name));
    }

    private Reply cityInfo(Map<String, Object> c) {
        if (c == null) return fail("暂未开通该城市");
        return ok("", row("city", str(c, "name"), "resume_province", str(c, "province"), "resume_city", str(c, "city")));
    }

    private Reply abill() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : st.abills) {
            if (!str(a, "code").equals(s("code"))) continue;
            out.add(row("id", num(a, "id"), "picurl", str(a, "picurl"), "flag", str(a, "flag"), "linkurl", str(a, "linkurl"),
                    "param", str(a, "param"), "is_check", num(a, "is_check")));
        }
        return out.isEmpty() ? fail("暂无广告") : ok("", out);
    }

    private Reply addHits() {
        Map<String, Object> a = byId(st.abills, i("id", 0));
        if (a == null) return fail("广告不存在");
        a.put("hits", num(a, "hits") + 1);
        return ok("", null);
    }

    private Reply nav() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : st.navs) {
            if (num(n, "type") != i("type", 1)) continue;
            out.add(row("id", num(n, "id"), "title", str(n, "title"), "picurl", str(n, "picurl"), "flag", num(n, "flag"),
                    "linkurl", str(n, "linkurl"), "param", str(n, "param")));
        }
        return out.isEmpty() ? fail("暂无导航") : ok("", out);
    }

    @SuppressWarnings("unchecked")
    private Reply posId() {
        Object pos = ((Map<String, Object>) st.config.getOrDefault("ad_pos", new LinkedHashMap<>())).get(s("id"));
        return pos == null ? fail("广告位不存在") : ok("", pos);
    }

    // ---- jobs ----

    private Map<String, Object> shopOf(Map<String, Object> job) {
        return byId(st.shops, num(job, "shop_id"));
    }

    private static boolean ended(Map<String, Object> job) {
        return num(job, "state") == 3;
    }

    private int signedCount(Map<String, Object> job) {
        int n = num(job, "signed_base");
        for (Map<String, Object> s : st.signups) if (num(s, "job_id") == num(job, "id") && num(s, "state") != 4) n++;
        return n;
    }

    private double dbl(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Km from the caller's lng/lat to the job, 0 when either is unknown. */
    private double distance(Map<String, Object> job) {
        double lng = dbl("lng"), lat = dbl("lat");
        if ((lng == 0 && lat == 0) || !(job.get("longitude") instanceof Number)) return 0;
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(((Number) job.get("latitude")).doubleValue());
        double dl = Math.toRadians(((Number) job.get("longitude")).doubleValue() - lng);
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    private Map<String, Object> jobItem(Map<String, Object> job) {
        Map<String, Object> shop = shopOf(job);
        String name = str(shop, "shop_name");
        return row("id", num(job, "id"), "title", str(job, "title"), "price", str(job, "price"), "per", str(job, "per"),
                "shop_name", name, "shop_first", name.isEmpty() ? "" : name.substring(0, 1), "logo", str(shop, "logo"),
                "real_type", num(shop, "real_type"), "tag", str(job, "tag"), "address", str(job, "address"),
                "type", num(job, "type"), "distance", distance(job), "is_pay", num(job, "is_pay"), "city", str(job, "city"));
    }

    private Reply jobIndex() {
        String cityName = s("city").isEmpty() ? s("ip_city") : s("city");
        Map<String, Object> c = st.city(cityName);
        if (c != null) cityName = str(c, "name");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> j : st.jobs) {
            if (ended(j)) continue;
            if (!cityName.isEmpty() && num(j, "type") != 1 && !str(j, "city").isEmpty() && !str(j, "city").equals(cityName)) continue;
            if (!s("shop_id").isEmpty() && num(j, "shop_id") != i("shop_id", 0)) continue;
            if (!s("special_id").isEmpty() && num(j, "special_id") != i("special_id", 0)) continue;
            all.add(j);
        }
        String flag = s("flag");
        all.sort(Comparator.comparingInt((Map<String, Object> j) -> num(j, "id")).reversed());
        if (flag.equals("c")) {
            all.sort(Comparator.comparingLong((Map<String, Object> j) -> lnum(j, "addtime")).reversed());
        } else if (flag.equals("t")) {
            // 个性化推荐: job_random shuffles the feed the same way for every page of one launch
            boolean gexing = user == null || num(user, "is_gexing") == 1;
            if (gexing && !s("job_random").isEmpty()) Collections.shuffle(all, new Random(i("job_random", 0)));
        } else if (flag.equals("n")) {
            all.sort(Comparator.comparingDouble((Map<String, Object> j) -> toLong(str(j, "price"), 0)).reversed());
        } else if (dbl("lng") != 0 || dbl("lat") != 0) {
            // nearest first; jobs without a place go last
            all.sort(Comparator.comparingDouble(j -> {
                double d = distance(j);
                return d == 0 ? Double.MAX_VALUE : d;
            }));
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> j : page(all)) items.add(jobItem(j));
        if (items.isEmpty()) return fail("暂无相关职位");
        Reply r = listReply(items);
        if (flag.equals("t") && all.size() < num(st.config, "few_jobs")) return new Reply(2, r.msg, items);
        return r;
    }

    private static List<Object> wrap(Object list, String key) {
        List<Object> out = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<?>) list) out.add(row(key, o));
        return out;
    }

    private Reply jobDetail() {
        Map<String, Object> job = byId(st.jobs, i("id", 0));
        if (job == null) return fail("职位不存在或已下架");
        job.put("hits", num(job, "hits") + 1);
        Map<String, Object> shop = shopOf(job);
        int isSign = 0;
        Object signupId = "";
        int redirect = num(job, "redirect_type");
        boolean fav = false;
        if (user != null) {
            Map<String, Object> mine = st.findSignup(uid(), num(job, "id"));
            if (mine != null) {
                isSign = 1;
                signupId = num(mine, "id");
            } else {
                for (Map<String, Object> s : st.signups) {
                    if (num(s, "user_id") == uid() && num(s, "shop_id") == num(job, "shop_id") && num(s, "state") != 4) isSign = 2;
                }
            }
            for (Map<String, Object> f : st.favorites) {
                if (num(f, "user_id") == uid() && num(f, "job_id") == num(job, "id")) fav = true;
            }
        }
        List<Object> signList = new ArrayList<>();
        for (Map<String, Object> s : st.signups) {
            if (num(s, "job_id") != num(job, "id") || num(s, "state") == 4 || signList.size() >= 5) continue;
            String head = str(st.users.get(num(s, "user_id")), "headimgurl");
            signList.add(row("headimgurl", head.isEmpty() ? "{BASE}img/avatar.png" : head));
        }
        Map<String, Object> d = jobItem(job);
        d.putAll(row("shop_id", num(job, "shop_id"), "real_type_name", str(shop, "real_type_name"),
                "person", num(job, "person") > 0 ? "招" + num(job, "person") + "人" : "", "hits", num(job, "hits"),
                "signed_count", signedCount(job), "sign_list", signList, "demand", wrap(job.get("demand"), "text"),
                "is_sign", isSign, "redirect_type", redirect, "signup_id", signupId,
                "is_confirm_dialog", num(job, "is_confirm_dialog"), "is_favorite", fav ? 1 : 0, "content", str(job, "content"),
                "longitude", job.containsKey("longitude") ? str(job, "longitude") : "",
                "latitude", job.containsKey("latitude") ? str(job, "latitude") : "",
                "youshi_show", job.containsKey("youshi_image") ? 1 : 0, "youshi_title", str(job, "youshi_title"),
                "youshi_image", wrap(job.get("youshi_image"), "picurl"),
                "liucheng_show", job.containsKey("liucheng_image") ? 1 : 0, "liucheng_image", wrap(job.get("liucheng_image"), "picurl"),
                "pay_money", str(job, "pay_money"), "pay_oldmoney", str(job, "pay_oldmoney"),
                "sign_tip_limit1", str(job, "sign_tip_limit1"), "sign_tip_limit2", str(job, "sign_tip_limit2"),
                "sign_tip", str(job, "sign_tip"), "sign_type", num(job, "sign_type")));
        if (ended(job)) return new Reply(3, "报名已结束", d);
        if (isSign != 1 && num(job, "person") > 0 && signedCount(job) >= num(job, "person")) return new Reply(2, "报名人数已满", d);
        return ok("", d);
    }

    private Reply specialIndex() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sp : page(st.specials)) {
            out.add(row("id", num(sp, "id"), "title", str(sp, "title"), "picurl", str(sp, "picurl")));
        }
        return listReply(out);
    }

    private Reply shopDetail() {
        Map<String, Object> shop = byId(st.shops, i("id", 0));
        if (shop == null) return fail("商家不存在");
        Map<String, Object> d = row("id", num(shop, "id"));
        for (String k : new String[]{"shop_name", "logo", "management_state", "company_birthday", "reg_address",
                "license_code", "organization_code", "business"}) d.put(k, str(shop, k));
        d.put("real_type", num(shop, "real_type"));
        d.put("im_user", Store.shopIm(shop));
        return ok("", d);
    }

    // ---- sign-ups ----

    private Reply addSign() {
        Map<String, Object> job = byId(st.jobs, i("id", 0));
        if (job == null) return fail("职位不存在或已下架");
        if (ended(job)) return fail("报名已结束");
        if (num(job, "is_pay") == 1) return fail("该职位需购买后报名");
        if (st.findSignup(uid(), num(job, "id")) != null) return fail("您已报名该职位");
        if (num(job, "person") > 0 && signedCount(job) >= num(job, "person")) return fail("报名人数已满");
        if (!st.resumes.containsKey(uid())) return new Reply(2, "请先完善简历", null);
        Map<String, Object> s = st.addSignup(uid(), job, 1);
        notice("报名成功", "您已成功报名【" + str(job, "title") + "】，请及时联系商家。", job);
        return ok("报名成功", row("redirect_type", num(job, "redirect_type"), "signup_id", num(s, "id")));
    }

    private void notice(String title, String content, Map<String, Object> job) {
        int id = st.newId();
        st.notices.add(row("id", id, "user_id", uid(), "title", title, "content", content, "type", job == null ? 2 : 1,
                "job_id", job == null ? 0 : num(job, "id"), "is_pay", job == null ? 0 : num(job, "is_pay"), "time", now()));
    }

    private Map<String, Object> mySignup() {
        for (Map<String, Object> s : st.signups) {
            if (num(s, "id") == i("id", 0) && num(s, "user_id") == uid()) return s;
        }
        return null;
    }

    private Reply signDetail() {
        Map<String, Object> s = mySignup();
        if (s == null) return fail("报名记录不存在");
        Map<String, Object> job = byId(st.jobs, num(s, "job_id"));
        Map<String, Object> shop = shopOf(job);
        int type = num(job, "sign_type");
        return ok("", row("id", num(s, "id"), "job_id", num(job, "id"), "title", str(job, "title"), "price", str(job, "price"),
                "per", str(job, "per"), "is_pay", num(job, "is_pay"), "contract", str(job, "contract"), "sign_type", type,
                "addtime", lnum(s, "addtime"), "nickname", str(shop, "nickname"), "shop_name", str(shop, "shop_name"),
                "im_user", Store.shopIm(shop), "im_status", String.valueOf(num(shop, "im_status") == 1),
                "is_show_back", type == 3 || type == 7 ? 0 : 1, "send_status", num(s, "send_status"),
                "redirect_type", num(job, "redirect_type"), "status", num(s, "state")));
    }

    private Reply signDetail2() {
        String im = s("im_user");
        Map<String, Object> found = null;
        for (Map<String, Object> s : st.signups) {
            if (num(s, "user_id") != uid() || num(s, "state") == 4) continue;
            if (("s" + num(s, "shop_id")).equals(im)) found = s;   // the latest one wins
        }
        if (found == null) return fail("");
        Map<String, Object> job = byId(st.jobs, num(found, "job_id"));
        return ok("", row("id", num(found, "id"), "job_id", num(job, "id"), "title", str(job, "title"),
                "price", str(job, "price"), "per", str(job, "per"), "shop_name", str(shopOf(job), "shop_name")));
    }

    private static final String[] STATE_NAMES = {"", "已报名", "已录取", "已结束", "已取消"};

    /** Sign-up records; type (or status) 0 all, 1 已报名, 2 已录取, 3 已结束 (ended or cancelled). */
    private Reply signList() {
        int tab = i("type", i("status", 0));
        List<Object> out = new ArrayList<>();
        for (int k = st.signups.size() - 1; k >= 0; k--) {
            Map<String, Object> s = st.signups.get(k);
            int state = num(s, "state");
            if (num(s, "user_id") != uid()) continue;
            if (tab == 3 ? state < 3 : tab > 0 && state != tab) continue;
            Map<String, Object> job = byId(st.jobs, num(s, "job_id"));
            Map<String, Object> shop = shopOf(job);
            out.add(row("id", num(s, "id"), "job_id", num(job, "id"), "title", str(job, "title"), "price", str(job, "price"),
                    "per", str(job, "per"), "shop_name", str(shop, "shop_name"), "status", state,
                    "status_name", STATE_NAMES[state], "addtime", fmtTime(lnum(s, "addtime")), "is_pay", num(job, "is_pay"),
                    "im_user", Store.shopIm(shop), "redirect_type", num(job, "redirect_type"), "sign_type", num(job, "sign_type")));
        }
        return listReply(page(out));
    }

    private Reply signCancel() {
        Map<String, Object> s = mySignup();
        if (s == null) return fail("报名记录不存在");
        if (num(s, "state") != 1) return fail("当前状态不可取消");
        if (num(byId(st.jobs, num(s, "job_id")), "is_pay") == 1) return fail("付费职位不可取消");
        s.put("state", 4);
        return ok("已取消报名", null);
    }

    private Reply payCheck() {
        Map<String, Object> job = byId(st.jobs, i("id", 0));
        if (job == null) return fail("职位不存在或已下架");
        if (num(job, "is_pay") != 1) return fail("该职位无需购买");
        if (ended(job)) return fail("报名已结束");
        if (st.findSignup(uid(), num(job, "id")) != null) return fail("您已购买该职位");
        if (num(job, "person") > 0 && signedCount(job) >= num(job, "person")) return fail("名额已抢完");
        if (!st.resumes.containsKey(uid())) return fail("请先完善简历");
        return ok("", null);
    }

    private Reply payJob() {
        Reply check = payCheck();
        if (check.status != 1) return check;
        String type = s("pay_type");
        if (!type.equals("alipay") && !type.equals("wxpay")) return fail("请选择支付方式");
        Map<String, Object> job = byId(st.jobs, i("id", 0));
        String no = "JZ" + now() + st.newId();
        st.orders.add(row("order_no", no, "user_id", uid(), "job_id", num(job, "id"), "pay_type", type,
                "cents", cents(str(job, "pay_money")), "paid", false, "time", now()));
        if (type.equals("alipay")) {
            // This order string has a fixed app_id of stub and no sign or sign_type field.
            // Alipay's app payment expects an order string signed for a registered app, so this
            // one cannot complete a real payment.
            return ok("", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + str(job, "pay_money"));
        }
        // These WeChat Pay fields are made up. prepayId is "wx" plus the order number, not an id
        // issued by a WeChat Pay unified order. sign is the hex hashCode of the order number, not
        // a signature computed over the fields.
        return ok("", row("appId", "wxstub", "partnerId", "1000000", "prepayId", "wx" + no, "nonceStr", Long.toHexString(st.random.nextLong()),
                "timeStamp", String.valueOf(now()), "sign", Integer.toHexString(no.hashCode())));
    }

    private Reply payResult() {
        Map<String, Object> order = null;
        for (Map<String, Object> o : st.orders) {
            if (num(o, "user_id") == uid() && num(o, "job_id") == i("id", 0)) order = o;
        }
        if (order == null) return fail("订单不存在");
        if (!Boolean.TRUE.equals(order.get("paid"))) return fail("未支付");
        Map<String, Object> job = byId(st.jobs, num(order, "job_id"));
        Map<String, Object> s = st.findSignup(uid(), num(job, "id"));
        if (s == null) {
            s = st.addSignup(uid(), job, 1);
            notice("购买成功", "您已成功购买【" + str(job, "title") + "】，请及时联系商家。", job);
        }
        return ok("购买成功", row("redirect_type", num(job, "redirect_type"), "id", num(s, "id")));
    }

    // ---- resume ----

    private Reply resumeInfo() {
        Map<String, Object> r = st.resumes.get(uid());
        if (r == null) return fail("请先完善简历");
        String tel = str(user, "tel");
        Map<String, Object> d = row("tel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel);
        for (String k : new String[]{"name", "sex", "birthday", "worker", "edu", "school_name", "province", "city", "county"}) {
            d.put(k, str(r, k));
        }
        return ok("", d);
    }

    private Reply resumeSave(boolean add) {
        if (s("name").isEmpty()) return fail("请输入您的真实姓名");
        if (!s("sex").equals("男") && !s("sex").equals("女")) return fail("请选择您的性别");
        if (s("birthday").isEmpty()) return fail("请选择您的生日");
        if (add && s("worker").isEmpty()) return fail("请选择您的身份");
        Map<String, Object> r = st.resumes.get(uid());
        if (r == null || add) {
            r = row("user_id", uid());
            st.resumes.put(uid(), r);
        }
        String[] keys = add ? new String[]{"name", "sex", "birthday", "worker", "province", "city"}
                : new String[]{"name", "sex", "birthday", "worker", "edu", "school_name", "province", "city", "county"};
        for (String k : keys) r.put(k, s(k));
        return ok(add ? "提交成功" : "保存成功", null);
    }

    // ---- favourites, notices ----

    private Reply toggleFavorite() {
        Map<String, Object> job = byId(st.jobs, i("id", 0));
        if (job == null) return fail("职位不存在或已下架");
        boolean removed = st.favorites.removeIf(f -> num(f, "user_id") == uid() && num(f, "job_id") == num(job, "id"));
        if (removed) return ok("已取消收藏", row("is_favorite", 0));
        st.addFavorite(uid(), num(job, "id"));
        return ok("收藏成功", row("is_favorite", 1));
    }

    private Reply favoriteList() {
        List<Object> out = new ArrayList<>();
        for (int k = st.favorites.size() - 1; k >= 0; k--) {
            Map<String, Object> f = st.favorites.get(k);
            Map<String, Object> job = byId(st.jobs, num(f, "job_id"));
            if (num(f, "user_id") != uid() || job == null) continue;
            out.add(row("id", num(f, "id"), "job_id", num(job, "id"), "title", str(job, "title"), "price", str(job, "price"),
                    "per", str(job, "per"), "tag", str(job, "tag"), "is_pay", num(job, "is_pay")));
        }
        return listReply(page(out));
    }

    private List<Map<String, Object>> myNotices() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : st.notices) {
            int to = num(n, "user_id");
            if (to == 0 || to == uid()) out.add(n);   // 0 = every user
        }
        out.sort(Comparator.comparingLong((Map<String, Object> n) -> lnum(n, "time")).reversed());
        return out;
    }

    private Reply noticeList() {
        Set<Integer> read = st.noticeRead.computeIfAbsent(uid(), k -> new HashSet<>());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : page(myNotices())) {
            read.add(num(n, "id"));
            out.add(row("id", num(n, "id"), "title", str(n, "title"), "content", str(n, "content"),
                    "addtime", fmtTime(lnum(n, "time")), "type", num(n, "type"), "job_id", num(n, "job_id"), "is_pay", num(n, "is_pay")));
        }
        return listReply(out);
    }

    private Reply noticeUnread() {
        Set<Integer> read = st.noticeRead.computeIfAbsent(uid(), k -> new HashSet<>());
        int count = 0;
        String msg = "";
        for (Map<String, Object> n : myNotices()) {
            if (read.contains(num(n, "id"))) continue;
            if (count++ == 0) msg = str(n, "title");
        }
        return ok("", row("count", count, "msg", msg));
    }

    // ---- chat scripts: messages go into the same store as im/send ----

    private String fill(String text, Map<String, Object> job, Map<String, Object> shop) {
        return text.replace("{title}", str(job, "title")).replace("{price}", str(job, "price")).replace("{per}", str(job, "per"))
                .replace("{shop_name}", str(shop, "shop_name")).replace("{nickname}", str(shop, "nickname"));
    }

    @SuppressWarnings("unchecked")
    private Reply kefuWelcome() {
        String im = s("im_user").isEmpty() ? "preservice" : s("im_user");
        Map<String, Object> texts = (Map<String, Object>) st.config.getOrDefault("kefu_welcome", new LinkedHashMap<>());
        String text = texts.containsKey(im) ? str(texts, im) : str(texts, "default");
        if (text.isEmpty()) text = "您好，请问有什么可以帮您？";
        st.addMessage(im, st.imUser(uid()), text);
        return ok("", null);
    }

    private Reply timMsg1() {
        Map<String, Object> s = mySignup();
        if (s == null) return fail("报名记录不存在");
        if (num(s, "send_status") == 1) return ok("", null);
        Map<String, Object> job = byId(st.jobs, num(s, "job_id"));
        Map<String, Object> shop = shopOf(job);
        String text = str(st.config, "chat_greeting");
        if (text.isEmpty()) text = "你好，我是{nickname}，收到你报名的【{title}】";
        st.addMessage(Store.shopIm(shop), st.imUser(uid()), fill(text, job, shop));
        s.put("send_status", 1);
        return ok("", null);
    }

    @SuppressWarnings("unchecked")
    private Reply timMsg2() {
        Map<String, Object> s = mySignup();
        if (s == null) return fail("报名记录不存在");
        int index = i("index", 0);
        List<Object> script = (List<Object>) st.config.getOrDefault("chat_script", new ArrayList<>());
        if (index < 1 || index > script.size()) return fail("消息不存在");
        Set<Integer> sent = (Set<Integer>) s.get("script_sent");
        if (!sent.add(index)) return ok("", null);
        Map<String, Object> job = byId(st.jobs, num(s, "job_id"));
        Map<String, Object> shop = shopOf(job);
        st.addMessage(Store.shopIm(shop), st.imUser(uid()), fill(String.valueOf(script.get(index - 1)), job, shop));
        return ok("", null);
    }

    private static final String[] CONTACT_NAMES = {"", "微信号", "手机号", "", "微信公众号", "QQ号", "QQ群", ""};

    private Reply getContract() {
        Map<String, Object> s = mySignup();
        if (s == null) return fail("报名记录不存在");
        Map<String, Object> job = byId(st.jobs, num(s, "job_id"));
        Map<String, Object> shop = shopOf(job);
        int type = num(job, "sign_type");
        String text;
        if (type == 3) text = "有问题直接在这里问我就好～";
        else if (type == 7 || type < 1 || type >= CONTACT_NAMES.length) text = "简历已收到，请耐心等待通知～";
        else text = "我的" + CONTACT_NAMES[type] + "：" + str(job, "contract") + "，请添加后联系我～";
        st.addMessage(Store.shopIm(shop), st.imUser(uid()), text);
        return ok("", null);
    }

    // ---- rewards ----

    @SuppressWarnings("unchecked")
    private List<Object> ladder(int mode) {
        return (List<Object>) st.config.getOrDefault(mode == 2 ? "sign_coin" : "sign_money", new ArrayList<>());
    }

    private Reply signLadder() {
        int mode = num(st.config, "sign_mode") == 2 ? 2 : 1;
        int claimed = user == null ? 0 : num(st.daily(uid()), "sign");
        List<Object> out = new ArrayList<>();
        List<Object> steps = ladder(mode);
        for (int k = 0; k < steps.size(); k++) {
            Object m = mode == 2 ? (int) toLong(String.valueOf(steps.get(k)), 0) : String.valueOf(steps.get(k));
            out.add(row("status", k < claimed ? 1 : 0, "money", m));
        }
        return new Reply(mode, "", out);
    }

    private Reply signMoney() {
        if (num(st.config, "sign_mode") == 2) return fail("当前为金币签到");
        Map<String, Object> d = st.daily(uid());
        List<Object> steps = ladder(1);
        int claimed = num(d, "sign");
        if (claimed >= steps.size()) return fail("今日已领取完，请明日再来！");
        long c = cents(String.valueOf(steps.get(claimed)));
        st.addMoney(user, c, "签到红包");
        d.put("sign", claimed + 1);
        return ok("领取成功", row("money", yuan(c), "count", claimed + 1));
    }

    private Reply addCoin() {
        Map<String, Object> d = st.daily(uid());
        int coin;
        if (i("type", 1) == 2) {
            if (num(st.config, "sign_mode") != 2) return fail("当前为现金签到");
            List<Object> steps = ladder(2);
            int claimed = num(d, "sign");
            if (claimed >= steps.size()) return fail("今日已领取完，请明日再来！");
            coin = (int) toLong(String.valueOf(steps.get(claimed)), 0);
            st.addCoin(user, coin, "签到金币");
            d.put("sign", claimed + 1);
        } else {
            if (num(d, "video") >= num(st.config, "video_limit")) return fail("今日次数已用完，请明天再次参与！");
            coin = num(st.config, "video_coin");
            st.addCoin(user, coin, "看视频奖励");
            d.put("video", num(d, "video") + 1);
        }
        return ok("领取成功", row("coin", coin));
    }

    private Reply renwu() {
        Map<String, Object> d = st.daily(uid());
        return ok("", row("video_count", num(d, "video"), "video_limit", num(st.config, "video_limit"), "sign_count", num(d, "sign")));
    }

    /** New-user red packet: credited once; later calls answer the same amount without paying again. */
    private Reply redPacket() {
        long c = cents(str(st.config, "redbag_money"));
        if (user.containsKey("redbag_cents")) return ok("您已领取过新人红包", row("money", yuan(lnum(user, "redbag_cents"))));
        user.put("redbag_cents", c);
        st.addMoney(user, c, "新人红包");
        return ok("领取成功", row("money", yuan(c)));
    }

    // ---- lottery ----

    private Map<String, Object> prizeItem(Map<String, Object> g, int index) {
        return row("gift_id", num(g, "gift_id"), "index", index, "title", str(g, "title"), "picurl", str(g, "picurl"),
                "type", num(g, "type"), "coin", num(g, "coin"));
    }

    private int lotteryLeft() {
        return user == null ? num(st.config, "lottery_limit") : num(st.config, "lottery_limit") - num(st.daily(uid()), "lottery");
    }

    private Reply lotteryIndex() {
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < st.prizes.size(); k++) list.add(prizeItem(st.prizes.get(k), k));
        return ok("", row("count", lotteryLeft(), "list", list));
    }

    private Reply lotteryDraw() {
        if (lotteryLeft() <= 0) return fail("今日抽奖次数已用完，请明天再来！");
        int total = 0;
        for (Map<String, Object> g : st.prizes) total += Math.max(0, num(g, "weight"));
        if (total == 0) return fail("暂无奖品");
        int r = st.random.nextInt(total), k = 0;
        while (r >= Math.max(0, num(st.prizes.get(k), "weight"))) r -= Math.max(0, num(st.prizes.get(k++), "weight"));
        Map<String, Object> g = st.prizes.get(k);
        Map<String, Object> d = st.daily(uid());
        d.put("lottery", num(d, "lottery") + 1);
        d.put("prize", num(g, "gift_id"));
        Map<String, Object> out = prizeItem(g, k);
        out.put("count", lotteryLeft());
        return ok(num(g, "type") == 2 ? "恭喜抽中" + str(g, "title") : "谢谢参与", out);
    }

    /** Grants the prize of the user's last draw (id = its gift_id), once. */
    private Reply lotteryPrize() {
        Map<String, Object> d = st.daily(uid());
        if (!d.containsKey("prize") || num(d, "prize") != i("id", -1)) return fail("奖励不存在或已领取");
        d.remove("prize");
        Map<String, Object> g = null;
        for (Map<String, Object> x : st.prizes) if (num(x, "gift_id") == i("id", -1)) g = x;
        int coin = num(g, "coin");
        if (coin > 0) st.addCoin(user, coin, "抽奖奖励");
        return ok("领取成功", row("coin", coin));
    }

    // ---- scratch cards ----

    private int guaLeft() {
        return num(st.config, "gua_limit") - num(st.daily(uid()), "gua");
    }

    /** Coins won today per card id. */
    @SuppressWarnings("unchecked")
    private Map<Integer, Integer> guaOpened() {
        return (Map<Integer, Integer>) st.daily(uid()).computeIfAbsent("gua_opened", k -> new LinkedHashMap<Integer, Integer>());
    }

    /** The cards, each with status 1 and the coins won when scratched today; count = cards left today. */
    private Reply guaIndex() {
        Map<Integer, Integer> opened = guaOpened();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : st.guaCards) {
            Integer won = opened.get(num(c, "id"));
            list.add(row("id", num(c, "id"), "title", str(c, "title"), "picurl", str(c, "picurl"),
                    "status", won == null ? 0 : 1, "coin", won == null ? 0 : won));
        }
        return ok("", row("count", Math.max(0, guaLeft()), "list", list));
    }

    /** Scratches card {id}: a random prize from its coins, credited at once; each card once a day. */
    @SuppressWarnings("unchecked")
    private Reply guaOpen() {
        Map<String, Object> c = byId(st.guaCards, i("id", 0));
        if (c == null) return fail("刮刮卡不存在");
        Map<Integer, Integer> opened = guaOpened();
        if (opened.containsKey(num(c, "id"))) return fail("这张刮刮卡今天已经刮过了");
        if (guaLeft() <= 0) return fail("今日刮卡次数已用完，请明天再来！");
        List<Object> coins = (List<Object>) c.getOrDefault("coins", new ArrayList<>());
        if (coins.isEmpty()) return fail("暂无奖品");
        int coin = (int) toLong(String.valueOf(coins.get(st.random.nextInt(coins.size()))), 0);
        st.addCoin(user, coin, "刮刮卡奖励");
        opened.put(num(c, "id"), coin);
        Map<String, Object> d = st.daily(uid());
        d.put("gua", num(d, "gua") + 1);
        return ok("恭喜获得" + coin + "金币", row("id", num(c, "id"), "coin", coin, "count", Math.max(0, guaLeft())));
    }

    // ---- wallet ----

    private Reply addCash() {
        long c = cents(s("money"));
        if (c <= 0) return fail("请选择提现金额");
        String type = s("pay_type");
        if (!type.equals("wxpay") && !type.equals("alipay")) return fail("请选择提现方式");
        if (c > lnum(user, "money_cents")) return fail("余额不足，当前可提现" + yuan(lnum(user, "money_cents")) + "元");
        st.addMoney(user, -c, "提现");
        st.cashes.add(row("id", st.newId(), "user_id", uid(), "cents", c, "pay_type", type, "time", now(),
                "remark", type.equals("wxpay") ? "提现到微信" : "提现到支付宝", "status_name", "审核中"));
        return ok("提现申请已提交，请耐心等待审核", null);
    }

    private Reply cashList() {
        List<Object> out = new ArrayList<>();
        for (int k = st.cashes.size() - 1; k >= 0; k--) {
            Map<String, Object> c = st.cashes.get(k);
            if (num(c, "user_id") != uid()) continue;
            out.add(row("id", num(c, "id"), "remark", str(c, "remark"), "addtime", fmtTime(lnum(c, "time")), "finish_time", "",
                    "money", yuan(lnum(c, "cents")), "status_name", str(c, "status_name")));
        }
        return listReply(page(out));
    }

    private Reply moneyList() {
        List<Object> out = new ArrayList<>();
        for (int k = st.moneyLog.size() - 1; k >= 0; k--) {
            Map<String, Object> m = st.moneyLog.get(k);
            if (num(m, "user_id") != uid()) continue;
            long c = lnum(m, "cents");
            out.add(row("type_name", str(m, "type_name"), "addtime", fmtTime(lnum(m, "time")), "money", (c >= 0 ? "+" : "") + yuan(c)));
        }
        return listReply(page(out));
    }

    private Reply coinList() {
        List<Object> out = new ArrayList<>();
        for (int k = st.coinLog.size() - 1; k >= 0; k--) {
            Map<String, Object> m = st.coinLog.get(k);
            if (num(m, "user_id") != uid()) continue;
            int coin = num(m, "coin");
            out.add(row("type_name", str(m, "type_name"), "addtime", fmtTime(lnum(m, "time")), "coin", coin,
                    "money", (coin >= 0 ? "+" : "") + coin));
        }
        return listReply(page(out));
    }

    // ---- chat server (BASE_URL + "im/") ----

    Reply im(String action, Map<String, String> params) {
        synchronized (st) {
            this.params = params;
            String me = s("user");
            switch (action) {
                case "send": {
                    if (s("from").isEmpty() || s("to").isEmpty() || params.get("text") == null) return fail("参数错误");
                    st.addMessage(s("from"), s("to"), params.get("text"));
                    return ok("", msgOut(st.messages.get(st.messages.size() - 1)));
                }
                case "history": {
                    long after = toLong(params.get("after"), 0);
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> m : st.messages) {
                        if (lnum(m, "id") > after && between(m, me, s("peer"))) out.add(msgOut(m));
                    }
                    return ok("", out);
                }
                case "conversations": {
                    Map<String, Map<String, Object>> conv = new LinkedHashMap<>();
                    for (Map<String, Object> m : st.messages) {
                        String peer = str(m, "from").equals(me) ? str(m, "to") : str(m, "to").equals(me) ? str(m, "from") : null;
                        if (peer == null || me.isEmpty()) continue;
                        Map<String, Object> c = conv.remove(peer);   // re-insert: last activity at the end
                        int unread = c == null ? 0 : num(c, "unread");
                        if (str(m, "to").equals(me) && !Boolean.TRUE.equals(m.get("read"))) unread++;
                        conv.put(peer, row("peer", peer, "name", c == null ? st.imName(peer) : str(c, "name"), "last_text", str(m, "text"), "last_time", lnum(m, "time"), "unread", unread));
                    }
                    List<Object> out = new ArrayList<>(conv.values());
                    Collections.reverse(out);
                    return ok("", out);
                }
                case "read": {
                    int n = 0;
                    for (Map<String, Object> m : st.messages) {
                        if (str(m, "to").equals(me) && str(m, "from").equals(s("peer")) && !Boolean.TRUE.equals(m.get("read"))) {
                            m.put("read", true);
                            n++;
                        }
                    }
                    return ok("", row("count", n));
                }
                default: return fail("接口不存在");
            }
        }
    }

    private static boolean between(Map<String, Object> m, String a, String b) {
        return (str(m, "from").equals(a) && str(m, "to").equals(b)) || (str(m, "from").equals(b) && str(m, "to").equals(a));
    }

    private static Map<String, Object> msgOut(Map<String, Object> m) {
        return row("id", lnum(m, "id"), "from", str(m, "from"), "to", str(m, "to"), "text", str(m, "text"), "time", lnum(m, "time"));
    }
}
