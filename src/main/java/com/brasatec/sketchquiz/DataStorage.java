/*
 * Holds a fixed table of 60 quiz entries that is built once, when the class is first loaded, and
 * shared by every user of the class. constructMap fills a fresh HashMap with one put per entry,
 * and the static field map keeps that result. getMap hands back the same static instance rather
 * than a copy.
 */
package com.brasatec.sketchquiz;

import java.util.HashMap;

public class DataStorage extends GroundActivity {

    /**
     * Assigned once during class initialization. The reference cannot change, but the map stays
     * modifiable, so any put or remove through it is seen by every caller.
     */
    public static final HashMap<String, String> map = constructMap();

    /**
     * Each key is a Korean word or phrase. Each value packs two parts separated by exactly one
     * comma: a Latin-letter token, then Korean text that may hold spaces and punctuation but no
     * comma. For example, "화이팅" maps to "fighting,힘을 내자라는 말입니다.". Calling this again builds a new,
     * independent map.
     */
    public static HashMap<String, String> constructMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        // All 60 keys are distinct, so no put here overwrites another. Adding a key that already
        // exists would silently replace its value. A HashMap does not keep this insertion order
        // when iterated.
        map.put("감사", "gamsa,부모님");
        map.put("도시락", "dosirak,소풍");
        map.put("이불", "doublefire,침대");
        map.put("단두대", "dandoodae,프랑스 혁명");
        map.put("초인종", "choinjong,딩동!");
        map.put("나무", "namu,무의 대답은?");
        map.put("핑크", "pink,그림을 영어로 표현해보세요.");
        map.put("칠성사이다", "chilsungcider,맛있는 음료입니다.");
        map.put("거북선", "turtleship,이순신 장군");
        map.put("노래", "norae,김범수가 이것으로 유명합니다.");
        map.put("검정색", "sword,칼이 정색하고 있군요.");
        map.put("소설가", "sosulga,소가 어디를 가고 있나요?");
        map.put("불국사", "firehistory,이것은 경주에 있습니다.");
        map.put("언덕", "unduck,우리나라엔 이것이 많습니다.");
        map.put("초음파", "candle,수영할 때 이런 소리가 납니다.");
        map.put("받아쓰기", "hand,초등학교 때 한번쯤은 해보셨을 겁니다.");
        map.put("공중전화", "phone,요즘은 많이 사라진 기계입니다.");
        map.put("유언비어", "beer,맥주를 영어로 바꿔보세요.");
        map.put("포크레인", "forkrain,건설현장에서 큰 역할을 하는 기계입니다.");
        map.put("남한산성", "beaker,병자호란");
        map.put("불사조", "firebird,죽지 않는 새로 유명하죠.");
        map.put("이비에스", "ebs,입이 무슨 모양이죠?");
        map.put("잔디", "zandi,<꽃보다 남자>");
        map.put("바이킹", "king,작별인사 하는 왕을 영어로 표현해보세요.");
        map.put("신발끈", "god,화가 난 신을 뭐라고 할까요?");
        map.put("풋볼", "ball,공이 '풋!'하고 웃고 있군요.");
        map.put("신사임당", "gentleman,5만원");
        map.put("소풍", "picnic,김밥");

        map.put("문", "bear,곰을 거꾸로 해보세요.");
        map.put("트리오", "trio,답은 숫자 3의 의미를 가지고 있습니다.");
        map.put("아이스크림", "baby,이것은 여름철에 특히 인기가 많습니다.");
        map.put("화이팅", "fighting,힘을 내자라는 말입니다.");
        map.put("아우디", "audi,독일산 자동차입니다.");
        map.put("밀짚모자", "milzipmoja,모자가 모여있군요.");
        map.put("새벽", "dawn,벽을 새로 만들었군요!");
        map.put("슈퍼주니어", "superjunior,유명 아이돌입니다.");
        map.put("스리랑카", "srilanka,국가명입니다.");
        map.put("셰익스피어", "shakespeare,로미오와 줄리엣");
        map.put("독서", "read,가을과 어울리는 취미입니다.");
        map.put("사명감", "old,국가대표 선수들에겐 이것이 필요합니다.");
        map.put("기억력", "memory,역사 시험 공부에 도움이 될 것 같네요.");
        map.put("암호", "password,암에 걸린 호랑이를 줄여서 말해보세요.");
        map.put("호불호", "tiger,취향에 따라 갈리는 것입니다.");
        map.put("슈퍼마리오", "supermario,빨간 모자");
        map.put("껌", "gum,글자의 형태를 생각해보세요.");
        map.put("해리포터", "harrypotter,마법사");
        map.put("저승사자", "deadlion,염라대왕");
        map.put("돌팔이", "stonefly,의사");
        map.put("발전소", "powerplant,전기");
        map.put("우사인볼트", "usainbolt,세상에서 가장 빠른 사람");
        map.put("예루살렘", "jesus,이스라엘");
        map.put("도시", "city,악보를 읽어보세요.");
        map.put("게임", "crab,스타 크래프트");
        map.put("다이아몬드", "diamond,반지");
        map.put("고인돌", "goindol,무덤");
        map.put("피카소", "picaso,화가");
        map.put("타이어", "tire,자동차");
        map.put("지하철", "subway,대중교통");
        map.put("재활용", "recycle,분리수거");
        map.put("건전지", "battery,전자기기");

        return map;
    }

    /**
     * An instance method that returns the static table, so every instance gets the same map
     * object.
     */
    public HashMap<String, String> getMap() {
        return map;
    }
}
