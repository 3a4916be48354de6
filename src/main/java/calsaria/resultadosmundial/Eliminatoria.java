/*
 * Shows the knockout stage as four tabs, each holding a ListView of matches. onCreate loads a
 * banner ad, obtains every match from a FachadaWeb and hands the list to a ManejadorPartidos,
 * which picks the matches with group 0 for rounds 1 to 4. Each selection gets its own
 * ListPartidosAdapter before the TabHost is set up, given one tab per ListView and styled. onStart
 * and onStop report to analytics the span while the screen is visible.
 */
package calsaria.resultadosmundial;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import calsaria.resultadosmundial.data.FachadaWeb;
import calsaria.resultadosmundial.data.ManejadorPartidos;
import calsaria.resultadosmundial.data.Partido;
import calsaria.resultadosmundial.interfaz.ListPartidosAdapter;

import java.util.ArrayList;

public class Eliminatoria extends Activity {

	/**
	 * Created with each instance, before onCreate runs, so Eliminatoria and Grupos each hold their
	 * own FachadaWeb.
	 */
	FachadaWeb fachadaWeb = new FachadaWeb("http://results.example");
	/**
	 * Full match list kept after onCreate; the four tab lists are subsets drawn from it through
	 * mp.
	 */
	ArrayList<Partido> partidosTotales;
	TabHost tabs;
	ManejadorPartidos mp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eliminatoria);

		// Builds the banner request and registers one device as a test device, so that device gets
		// test ads instead of live ones.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);
		
		
		// Obtenemos todos los datos
		partidosTotales = fachadaWeb.getPartidos();
		// mp keeps a reference to the same list, so the selections below come straight from
		// partidosTotales.
		mp = new ManejadorPartidos (partidosTotales);
		// Knockout matches are stored with group 0, and the round picks the tab: round 1 feeds
		// octavos, 2 cuartos, 3 semifinales and 4 the final. A match with any other group or round
		// appears in no tab.
		ArrayList<Partido> partidosOctavos = mp.getPartidosPorGrupoYRonda(0, 1);
		ArrayList<Partido> partidosCuartos = mp.getPartidosPorGrupoYRonda(0, 2);
		ArrayList<Partido> partidosSemifinales = mp.getPartidosPorGrupoYRonda(0, 3);
		ArrayList<Partido> partidosFinal = mp.getPartidosPorGrupoYRonda(0, 4);
		
		ListView listaPartidosOctavos = (ListView) findViewById(R.id.listViewOctavos);
		ListPartidosAdapter listAdapterOctavos = new ListPartidosAdapter(partidosOctavos,this);
        listaPartidosOctavos.setAdapter(listAdapterOctavos);
        
        ListView listaPartidosCuartos = (ListView) findViewById(R.id.listViewCuartos);
		ListPartidosAdapter listAdapterCuartos = new ListPartidosAdapter(partidosCuartos,this);
        listaPartidosCuartos.setAdapter(listAdapterCuartos);
        
        ListView listaPartidosSemifinales = (ListView) findViewById(R.id.listViewSemifinales);
		ListPartidosAdapter listAdapterSemifinales = new ListPartidosAdapter(partidosSemifinales,this);
        listaPartidosSemifinales.setAdapter(listAdapterSemifinales);
        
        ListView listaPartidosFinal = (ListView) findViewById(R.id.listViewFinal);
		ListPartidosAdapter listAdapterFinal = new ListPartidosAdapter(partidosFinal,this);
        listaPartidosFinal.setAdapter(listAdapterFinal);        
        
        tabs=(TabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab when the TabHost comes from findViewById rather than a
        // TabActivity, or adding tabs fails.
        tabs.setup();

        // Declaramos  la pestana
        TabHost.TabSpec pestana = tabs.newTabSpec("pestanaOctavos");
        // The tab content is the ListView already in the layout under this id, so the adapter set
        // above stays attached to it.
        pestana.setContent(R.id.listViewOctavos);
        pestana.setIndicator(getResources().getString(R.string.octavos));
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaCuartos");
        pestana.setContent(R.id.listViewCuartos);
        pestana.setIndicator(getResources().getString(R.string.cuartos));
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaSemifinales");
        pestana.setContent(R.id.listViewSemifinales);
        pestana.setIndicator(getResources().getString(R.string.semifinales));
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaFinal");
        pestana.setContent(R.id.listViewFinal);
        // Unlike the other three labels, this one is a fixed string, not a string resource.
        pestana.setIndicator("Final");
        tabs.addTab(pestana);

        // seleccionamos la primera pestana por defecto
        tabs.setCurrentTab(0);
        // Must come after every addTab, because it only styles the indicator views that already
        // exist in the tab widget.
        initTabsAppearance(tabs);
	}
	
	/**
	 * Gives every tab indicator the shared background drawable and centres its title horizontally;
	 * each indicator must contain a TextView with android.R.id.title.
	 */
	private void initTabsAppearance(TabHost tabhost){
				
		 for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
	        {
	            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabwidget_grupos);
	            TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	            tv.setGravity(Gravity.CENTER_HORIZONTAL);
	        }
	
	}
	
	@Override
	   public void onStart()
	   {
	      super.onStart();
	      // Paired with activityStop in onStop so analytics measures only the time this screen is
	      // visible.
	      EasyTracker.getInstance().activityStart(this);
	   }

	   @Override
	   public void onStop()
	   {
	      super.onStop();
	      EasyTracker.getInstance().activityStop(this);
	   }
}
