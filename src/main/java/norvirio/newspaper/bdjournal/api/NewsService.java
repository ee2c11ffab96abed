package norvirio.newspaper.bdjournal.api;

import c.a.d.i;
import c.a.d.o;

import g.b_2;
import g.w.f_2;
import g.w.x;

public interface NewsService {

    /**
     * Every fixed feed path here is relative, with no leading slash; each method returns a b_2 of
     * o, except getLatestPhotoAlbums, which returns i.
     */
    @f_2("json-feed/latest.json")
    b_2<o> getLatest();

    @f_2("json-feed/featured.json")
    b_2<o> getFeatured();

    @f_2("json-feed/most-view.json")
    b_2<o> getMostViewed();


    @f_2("json-feed/sliding-news.json")
    b_2<o> getSlidingNews();

    @f_2("json-feed/hl_news.json")
    b_2<o> getHeadlineNews();

    @f_2("json-feed/latest-photo-albums.json")
    b_2<i> getLatestPhotoAlbums();

    /**
     * These four take the whole address as an argument instead of a fixed path. fetchRawFeed is
     * the only one returning i; the other three have identical signatures.
     */
    @f_2
    b_2<i> fetchRawFeed(@x String url);

    @f_2
    b_2<o> fetchFeedPath(@x String url);

    @f_2
    b_2<o> fetchFeedUrl(@x String url);

    @f_2
    b_2<o> fetchFeedLink(@x String url);


    @f_2("json-feed/lead.json")
    b_2<o> getLead();

    @f_2("json-feed/bangladesh.json")
    b_2<o> getBangladesh();

    @f_2("json-feed/politics.json")
    b_2<o> getPolitics();

    @f_2("json-feed/law-court.json")
    b_2<o> getLawCourt();

    @f_2("json-feed/international.json")
    b_2<o> getInternational();

    @f_2("json-feed/sports.json")
    b_2<o> getSports();

    @f_2("json-feed/entertainment.json")
    b_2<o> getEntertainment();

    @f_2("json-feed/emigration.json")
    b_2<o> getEmigration();

    @f_2("json-feed/health.json")
    b_2<o> getHealth();

    @f_2("json-feed/job-market.json")
    b_2<o> getJobMarket();

    @f_2("json-feed/education.json")
    b_2<o> getEducation();

    @f_2("json-feed/information-technology.json")
    b_2<o> getInformationTechnology();

    @f_2("json-feed/special-report.json")
    b_2<o> getSpecialReport();



    @f_2("json-feed/religion.json")
    b_2<o> getReligion();

    @f_2("json-feed/life-style.json")
    b_2<o> getLifeStyle();

    @f_2("json-feed/other/literature-and-culture.json")
    b_2<o> getLiteratureAndCulture();

    @f_2("json-feed/other/opinion.json")
    b_2<o> getOpinion();

    @f_2("json-feed/other/youth.json")
    b_2<o> getYouth();

    @f_2("json-feed/other/women.json")
    b_2<o> getWomen();


    @f_2("json-feed/other/mass-media.json")
    b_2<o> getMassMedia();

    @f_2("json-feed/other/social-media.json")
    b_2<o> getSocialMedia();

    @f_2("json-feed/other/book-reporter-to-editor.json")
    b_2<o> getBookReporterToEditor();



    @f_2("json-feed/finance-business.json")
    b_2<o> getFinanceBusiness();

    @f_2("json-feed/finance-business/stock-market.json")
    b_2<o> getStockMarket();

    @f_2("json-feed/finance-business/banking-insurance.json")
    b_2<o> getBankingInsurance();

    @f_2("json-feed/economics/corporate-world.json")
    b_2<o> getCorporateWorld();



}
